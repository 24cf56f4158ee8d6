// Stand-in for the IronSource SDK (under the obfuscated names the app calls). It serves no ad.
package f.b.c.c1;

/**
 * An ad error. b() returns its message.
 */
public class c_2 {
    private final String message;

    public c_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
