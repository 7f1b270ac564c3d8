package unnamed;

/** The account server's base URL, checked to be https when it is built. */
public final class BaseUrlHolder {
    public final BaseUrl baseUrl;

    public BaseUrlHolder(BaseUrl baseUrl) {
        this.baseUrl = baseUrl;
    }
}
