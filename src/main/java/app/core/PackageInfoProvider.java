/*
 * Wraps a Context to answer package-manager queries and to build data loaders from a loader
 * registry. The kind value is fixed by the constructor and matters only to build: kind 0 gives a
 * context loader, and every other kind gives a resource-id loader built on the registry's
 * Integer-to-InputStream loader. isCallerInstantApp judges the Binder caller of the current call.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import java.io.InputStream;

public final class PackageInfoProvider implements LoaderFactory {
/**
 * The no-arg constructor sets 3, the Intent constructor sets 4, and the two-argument constructor
 * uses the caller's value.
 */
public final int kind;

public Context context;

public PackageInfoProvider() {
        this.kind = 3;
        }

public PackageInfoProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
        }

public PackageInfoProvider(Intent intent, Context context, Context otherContext, ServiceConfig config) {
        this.kind = 4;
        this.context = context;
        }

/**
 * The arguments are passed to PackageManager in reverse order; an unknown package throws
 * NameNotFoundException.
 */
public PackageInfo getPackageInfo(int flags, String pkg) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pkg, flags);
        }

@Override
public DataLoader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 0:
                                Context context = this.context;
                return new ContextLoader(context, 1);
            case 1:
            case 2:
            default:
                        // Kinds 1, 2, 3 and 4 all land here, so only 0 selects ContextLoader.
                        DataLoader x = registry.getLoader(Integer.class, InputStream.class);
                Context context2 = this.context;
                return new ResourceIdLoader(context2, x);
        }
    }

public ApplicationInfo getApplicationInfo(int flags, String s) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(s, flags);
        }

public boolean isCallerInstantApp() {
        // A call from this app's own uid is judged by this app's own instant-app status.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppChecks.isInstantApp(context);
        }
        // Otherwise it maps the caller's uid to a package name and asks PackageManager. It returns
        // false when instant apps are unsupported or the uid has no name.
        if (ApiLevels.supportsInstantApps()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

}
