/*
 * Stand-in for the Facebook Login SDK and Google Sign-In (play-services-auth), which the sign-in
 * screen's two buttons (SelectIngresoActivity: login_fb, login_gg) stand for. Sign-in services are
 * not rebuilt: this hands back the account named by a system property, or no account when none is
 * set.
 *
 * Settings (one per provider), each "email,name,uid":
 *   toptopcoca.signin.facebook   e.g. -Dtoptopcoca.signin.facebook=ana@correo.example,Ana Mora,fb-1001
 *   toptopcoca.signin.google     e.g. -Dtoptopcoca.signin.google=ana@correo.example,Ana Mora,gg-2002
 * A missing or empty setting, or one without three parts, means "no account" (signIn returns null).
 */
package signin;

public class SocialSignIn {

    public static final String FACEBOOK = "facebook";
    public static final String GOOGLE = "google";

    /** The account a provider hands back. */
    public static class Account {
        public final String email;
        public final String name;
        public final String uid;

        public Account(String email, String name, String uid) {
            this.email = email;
            this.name = name;
            this.uid = uid;
        }
    }

    /** Returns the account set for the provider (FACEBOOK or GOOGLE), or null when none is set. */
    public static Account signIn(String provider) {
        String value = System.getProperty("toptopcoca.signin." + provider);
        if (value == null || value.trim().isEmpty())
            return null;
        String[] parts = value.split(",", 3);
        if (parts.length < 3)
            return null;
        return new Account(parts[0].trim(), parts[1].trim(), parts[2].trim());
    }
}
