/* Stand-in for i6.SdkConfig, the start settings of the unidentified SDK i6.Sdk (see Sdk.java): a key,
 * set through its Builder. */
package i6;

public final class SdkConfig {
    private final String key;

    private SdkConfig(String key) {
        this.key = key;
    }

    public static final class Builder {
        private String key;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(key);
        }
    }
}
