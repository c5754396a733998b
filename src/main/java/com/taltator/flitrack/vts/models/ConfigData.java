/*
 * Immutable set of five feature flags: immobilize, security, email config, SMS config and boot.
 * The JSON keys come from SerializedName, and the object is Serializable. Only the constructors
 * assign the fields, and the masked constructor forces any flag whose bit is set to false before
 * delegating to the full constructor.
 */
package com.taltator.flitrack.vts.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ConfigData implements Serializable {
    @SerializedName("is_boot")
    private final boolean isBoot;
    @SerializedName("is_email_config")
    private final boolean isEmailConfig;
    @SerializedName("is_immobilize")
    private final boolean isImmobilize;
    @SerializedName("is_security")
    private final boolean isSecurity;
    @SerializedName("is_sms_config")
    private final boolean isSmsConfig;

    public ConfigData() {
        // Mask 31 is 1+2+4+8+16, which sets all five bits, so every flag ends up false whatever
        // the arguments.
        this(false, false, false, false, false, 31);
    }

    /**
     * Argument order differs from the field declaration order: immobilize, security, email, SMS,
     * then boot.
     */
    public ConfigData(boolean isImmobilize, boolean isSecurity, boolean isEmailConfig, boolean isSmsConfig, boolean isBoot) {
        this.isImmobilize = isImmobilize;
        this.isSecurity = isSecurity;
        this.isEmailConfig = isEmailConfig;
        this.isSmsConfig = isSmsConfig;
        this.isBoot = isBoot;
    }

    // Each bit set in mask replaces the matching flag with its default, false.
    public ConfigData(boolean isImmobilize, boolean isSecurity, boolean isEmailConfig, boolean isSmsConfig, boolean isBoot, int mask) {
        // The bits are 1 immobilize, 2 security, 4 email, 8 SMS and 16 boot. For example, mask 5
        // with every argument true gives immobilize and email false, and security, SMS and boot
        // true.
        this((mask & 1) != 0 ? false : isImmobilize, (mask & 2) != 0 ? false : isSecurity, (mask & 4) != 0 ? false : isEmailConfig, (mask & 8) != 0 ? false : isSmsConfig, (mask & 16) != 0 ? false : isBoot);
    }

    public final boolean isBoot() {
        return this.isBoot;
    }

    public final boolean isEmailConfig() {
        return this.isEmailConfig;
    }

    public final boolean isImmobilize() {
        return this.isImmobilize;
    }

    public final boolean isSecurity() {
        return this.isSecurity;
    }

    public final boolean isSmsConfig() {
        return this.isSmsConfig;
    }
}
