/*
 * Wraps a Context for several jobs: createComponent builds a k component graph from it, two
 * methods forward package lookups to PackageManager, isCallerInstantApp checks the binder caller,
 * and l (from l2.t) builds an l2.b_2 loader. The context is the only state these methods use. An
 * instance made with the no-argument constructor has a null context, and every method here reads
 * it.
 */
package database;

import K2.k;
import K2.n_2;
import K2.v_2;

import Q2.j_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import java.io.InputStream;

import l2.s_2;
import l2.t;
import l2.y_2;

public final class PackageInfoProvider implements t {
   public Context context;
   public static PackageInfoProvider instance;

   public PackageInfoProvider(Context context) {
      this.context = context;
   }

   public PackageInfoProvider() {
   }

   // Wires the component's providers from the context.
   public k createComponent() {
      Context context = this.context;
      // A null context makes createComponent throw IllegalStateException instead of building a
      // partial component.
      if(context != null) {
         k component = new k();
         component.c = M2.a_2.a(n_2.a);
         P2.d_2 contextFactory = new P2.d_2(2, context);
         component.x = contextFactory;
         L2.e_2 firstDelegate = new L2.e_2(contextFactory, 0);
         component.y = M2.a_2.a(new L2.g_2(contextFactory, firstDelegate));
         // Later providers read x, D, c and y back from component, so each field must be assigned
         // before it is read here; reading one earlier would pass null into a factory.
         P2.d_2 storedContextFactory = component.x;
         component.D = new L2.e_2(storedContextFactory, 1);
         fa.a_2 contextProvider = M2.a_2.a(new P2.d_2(1, storedContextFactory));
         L2.e_2 secondDelegate = component.D;
         fa.a_2 sourceProvider = M2.a_2.a(new v_2(secondDelegate, contextProvider));
         component.E = sourceProvider;
         P2.d_2 defaultFactory = new P2.d_2();
         P2.d_2 sharedContextFactory = component.x;
         P2.e_2 cacheFactory = new P2.e_2(sharedContextFactory, sourceProvider, defaultFactory);
         fa.a_2 appProvider = component.c;
         fa.a_2 moduleProvider = component.y;
         v_2 serviceFactory = new v_2(appProvider, moduleProvider, cacheFactory, sourceProvider, sourceProvider);
         j_2 moduleFactory = new j_2(sharedContextFactory, moduleProvider, sourceProvider, cacheFactory, appProvider, sourceProvider, sourceProvider);
         P2.e_2 rootCacheFactory = new P2.e_2(appProvider, sourceProvider, cacheFactory, sourceProvider);
         component.F = M2.a_2.a(new v_2(serviceFactory, moduleFactory, rootCacheFactory));
         return component;
      } else {
         throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
   }

   /**
    * Flags come first here, but PackageManager takes the package name first; an unknown package
    * throws NameNotFoundException.
    */
   public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getApplicationInfo(packageName, flags);
   }

   public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
   }

   public boolean isCallerInstantApp() {
      int callingUid = Binder.getCallingUid();
      int myUid = android.os.Process.myUid();
      Context context = this.context;
      // A caller in this same process is answered by w4.a_2.v for the own context. Otherwise, only
      // when F3.b_2.h() holds, the calling uid is mapped to a package name and that package is
      // checked; a null name gives false.
      if(callingUid == myUid) {
         return w4.a_2.v(context);
      } else if(F3.b_2.h()) {
         String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
         return nameForUid != null?context.getPackageManager().isInstantApp(nameForUid):false;
      } else {
         return false;
      }
   }

   @Override
   public s_2 l(y_2 registry) {
      // Takes the registry's Integer-to-InputStream loader and pairs it with the context.
      s_2 streamLoader = registry.c(Integer.class, InputStream.class);
      return new l2.b_2(this.context, streamLoader);
   }
}
