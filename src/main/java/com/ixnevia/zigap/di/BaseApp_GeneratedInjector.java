/*
 * Entry point into the singleton component; Hilt casts the component to this interface to inject
 * BaseApp's fields.
 */
package com.ixnevia.zigap.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BaseApp.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BaseApp_GeneratedInjector {
    void injectBaseApp(BaseApp baseApp);
}
