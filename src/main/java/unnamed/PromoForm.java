/*
 * Immutable value for a promo code form: the entered code, whether a request is running, the last
 * error and whether the form finished. copy builds altered instances.
 */
package unnamed;

/**
 * State of the promo code entry form.
 */
public final class PromoForm {
  public final String code;
  public final boolean busy;
  public final AuthError error;
  public final boolean done;

  public PromoForm(String code, boolean busy, AuthError error, boolean done) {
    this.code = code;
    this.busy = busy;
    this.error = error;
    this.done = done;
  }

  public PromoForm(int $default, String code) {
    // Bit 1 of $default replaces code with an empty string. busy starts false and error starts
    // null.
    this((($default & 1) != 0 ? "" : code), false, null, ($default & 8) == 0);
  }

  /** Copies {@code p}; a set bit in {@code mask} keeps the existing value for that field. */
  public static PromoForm copy(PromoForm p, boolean busy, AuthError error, int mask) {
    // code is always kept from p, and done is reset to false unless bit 8 is set. Example: mask 2
    // keeps busy, takes the given error and clears done.
    String code = p.code;
    boolean newBusy = (mask & 2) != 0 ? p.busy : busy;
    AuthError newError = (mask & 4) != 0 ? p.error : error;
    boolean done = (mask & 8) != 0 ? p.done : false;
    return new PromoForm(code, newBusy, newError, done);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PromoForm)) return false;
    PromoForm promo = (PromoForm) other;
    if (!CoroutineScopeExtensions.areEqual(code, promo.code)) return false;
    if (busy != promo.busy) return false;
    if (!CoroutineScopeExtensions.areEqual(error, promo.error)) return false;
    if (!done == promo.done) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int Pkg = Formatter.hashAppendBoolean((this.code.hashCode() * 31), 31, this.busy);
    AuthError error = this.error;
    return Boolean.hashCode(this.done) + ((Pkg + (error == null ? 0 : error.hashCode())) * 31);
  }

  @Override
  public final String toString() {
    return "PromoForm(code=" + this.code + ", busy=" + this.busy + ", error=" + this.error + ", done=" + this.done + ")";
  }

}
