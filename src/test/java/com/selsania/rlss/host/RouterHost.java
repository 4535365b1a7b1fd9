package com.selsania.rlss.host;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter under Robolectric: on a device ARouter finds the generated route classes by scanning
 * the APK's dex, which Robolectric has none of. This finds them on the class path (package
 * com.alibaba.android.arouter.routes) and hands each root, provider and interceptor index to ARouter, as the
 * scan would.
 */
public final class RouterHost {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";
    private static boolean installed;

    private RouterHost() {
    }

    public static synchronized void install(Application application) throws Exception {
        // each test has its own Application: ARouter starts activities from the current one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, application);
        if (installed) {
            return;
        }
        ARouter.init(application);
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String name : routeClasses()) {
            if (name.contains("$$Root$$") || name.contains("$$Providers$$") || name.contains("$$Interceptors$$")) {
                register.invoke(null, name);
            }
        }
        // ARouter.init looked up its interceptor service before any route was known; look again now
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        installed = true;
    }

    private static List<String> routeClasses() throws Exception {
        List<String> names = new ArrayList<>();
        Enumeration<URL> roots = RouterHost.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    String n = f.getName();
                    if (n.endsWith(".class") && !n.contains("$1")) {
                        names.add(ROUTES.replace('/', '.') + "." + n.substring(0, n.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith(ROUTES + "/") && n.endsWith(".class")) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }
}
