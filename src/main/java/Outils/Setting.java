package Outils;

/**
 * Réglages de la session : le nom de l'utilisateur et le compteur des enregistrements qui
 * déclenche le rappel de don.
 */
public class Setting {

    /**
     * Static, so it starts at 0 at each launch and is shared process-wide.
     */
    public static String developpeur = System.getProperty("user.name");

    public static int afficherDonation = 0;
}
