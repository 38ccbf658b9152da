/*
 * Mutable holder for update and maintenance data: version, link, has and force flags, a
 * maintenance mode code and an enabled flag. All fields are nullable except
 * isMaintenanceModeEnabled, which defaults to false. Each constructor ends in the six-argument
 * one, and the setters change fields afterwards.
 */
package com.ixnevia.zigap.model.update;

import app.DefaultConstructorMarker;

import androidx.annotation.Keep;

@Keep
public final class Update {
    public static final int $stable = 8;
    private String version;
    private String link;
    private Boolean has;
    private Boolean force;
    /**
     * Primitive, so unlike the Boolean fields it can never be null.
     */
    private boolean isMaintenanceModeEnabled;
    private Integer maintenanceMode;

    public Update() {
        // Mask 63 sets all six bits (1+2+4+8+16+32), so every field starts as null and
        // isMaintenanceModeEnabled as false.
        this(null, null, null, null, false, null, 63, null);
    }

    public final Boolean getForce() {
        return this.force;
    }

    public final Boolean getHas() {
        return this.has;
    }

    public final String getLink() {
        return this.link;
    }

    public final Integer getMaintenanceMode() {
        return this.maintenanceMode;
    }

    public final String getVersion() {
        return this.version;
    }

    public final boolean isMaintenanceModeEnabled() {
        return this.isMaintenanceModeEnabled;
    }

    public final void setForce(Boolean force) {
        this.force = force;
    }

    public final void setHas(Boolean has) {
        this.has = has;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setMaintenanceMode(Integer maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    public final void setMaintenanceModeEnabled(boolean isMaintenanceModeEnabled) {
        this.isMaintenanceModeEnabled = isMaintenanceModeEnabled;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public Update(String version, String link, Boolean has, Boolean force, boolean isMaintenanceModeEnabled,
            Integer maintenanceMode) {
        this.version = version;
        this.link = link;
        this.has = has;
        this.force = force;
        this.isMaintenanceModeEnabled = isMaintenanceModeEnabled;
        this.maintenanceMode = maintenanceMode;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Update(String version, String link, Boolean has, Boolean force, boolean isMaintenanceModeEnabled, Integer maintenanceMode, int mask, DefaultConstructorMarker marker) {
        // For example mask 5 (bits 1 and 4) sets version and has to null while link, force, the
        // flag and maintenanceMode keep the given values; marker is never read and only tells this
        // signature apart.
        this((mask & 1) != 0 ? null : version, (mask & 2) != 0 ? null : link, (mask & 4) != 0 ? null : has, (mask & 8) != 0 ? null : force, (mask & 16) != 0 ? false : isMaintenanceModeEnabled, (mask & 32) != 0 ? null : maintenanceMode);
    }
}
