/*
 * A BaseConfigPanel that carries a ConfigDataSource and, in renderTo, stores it in the given
 * configuration under the xC1.DataSource key. dataSource is never set in the constructor, so it
 * stays null until a caller assigns it.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class ConfigurationPanel extends BaseConfigPanel {
    public ConfigDataSource dataSource;

    public ConfigurationPanel(ChannelHolder channelHolder, PanelOptions panelOptions, boolean z, String str, Ev1 role, Function0 function0) {
        super(channelHolder, panelOptions, z, str, role, function0);
    }

    public final void renderTo(oC1 configuration) {
        ConfigDataSource configDataSource = this.dataSource;
        az0[] properties = ConfigProperties.PROPERTIES;
        AC1 propertyKey = xC1.DataSource;
        az0 property = ConfigProperties.PROPERTIES[22];
        propertyKey.getClass();
        configuration.g(propertyKey, configDataSource);
    }
}
