/* Stand-in for the SDK the app starts in VTSApplication.onCreate under the scrambled name i6.Sdk
 * (Sdk.start(context, new SdkConfig.Builder().setKey("0").build())). Which library it is could not be
 * identified: one call site, no other member used. It is not Firebase, which the app sets up from its
 * resources as the google-services plug-in leaves them. Starting it does nothing. */
package i6;

import android.content.Context;

public final class Sdk {

    private Sdk() {
    }

    public static void start(Context context, SdkConfig config) {
    }
}
