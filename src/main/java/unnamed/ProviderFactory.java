/*
 * Creates a provider instance from an Android Context and a set of options.
 */
package unnamed;

import android.content.Context;

public interface ProviderFactory {
    ProviderInstance create(Context context, ProviderOptions options);
}
