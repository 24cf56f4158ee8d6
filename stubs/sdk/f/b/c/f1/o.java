// Stand-in for the IronSource SDK (under the obfuscated names the app calls). It serves no ad.
package f.b.c.f1;

import f.b.c.c1.c_2;

/**
 * Interstitial listener: a() ready, a(c_2) load failed, b() closed, b(c_2) show failed, c()
 * clicked, d() opened, e() shown.
 */
public interface o {
    void a();

    void a(c_2 error);

    void b();

    void b(c_2 error);

    void c();

    void d();

    void e();
}
