/*
 * Shared static state and helpers. It holds string constants for element kinds and event statuses,
 * plus the fonts, colours and shadow and gradient flags for each shape kind. Its utilities export
 * images, rewrite names, read the local hardware address and do day arithmetic. The style fields
 * are public mutable statics that Config copies in and out. The licence routines at the end
 * compute the key fields that Licence.cleCorrecte later checks, using jour and the day-of-month
 * helpers, so both sides must keep the same formula.
 */
package Outils;

import formes.PageMCT;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Date;

import javax.imageio.ImageIO;

public class Parametre {

   
    public static final String E_SELECTION = "SELECTION";
    public static final String E_OPERATION = "OPERATION";
    public static final String E_HUMAIN = "HUMAIN";
    public static final String E_COMMENTAIRE = "COMMENTAIRE";
    public static final String E_LIEN = "LIEN";
    public static final String E_POSTIT = "POSTIT";
    public static final String E_DOCUMENT = "DOCUMENT";
    public static final String E_DOSSIER = "DOSSIER";
    public static final String E_EVENEMENT = "EVENEMENT";
    public static final String E_COURRIER = "COURRIER";
    public static final String E_FAX = "FAX";
    public static final String E_ACTEUR = "ACTEUR";
    public static final String E_RESEAU = "RESEAU";
    public static final String E_MAIL = "MAIL";
    public static final String E_TELPORTABLE = "TELPORTABLE";
    public static final String E_TEL = "TEL";
    public static final String E_BDD = "BDD";
    public static final String E_RIEN = "RIEN";
    
    public static final String Evt_RIEN = "";
    public static final String Evt_CLOS = "CLOS";
    public static final String Evt_ATTENTE = "EN ATTENTE";
    public static final String Evt_ENCOURS = "EN COURS";
    public static final String Evt_AUTRE = "AUTRE";
    
   

    public static int profondeur = 0;

  
   

    /*
    * Data Propriété et forme
    */
   public static Font font = new Font("Courier New", Font.BOLD, 12);
   public static Font fontNormal = new Font("Courier New", Font.PLAIN, 12);
   public static Font fontItalic = new Font("Arial", Font.ITALIC, 12);

    public static Color clLien = Color.BLACK;

    /**
     * These are defaults until Config.initierParametre replaces them. Each shape kind has a Fond,
     * Cadre and String colour.
     */
    public static Color clFondActeur = Color.GREEN;
    public static Color clCadreActeur = Color.BLACK;
    public static Color clStringActeur = Color.BLACK;
    
    public static Color clFondRegle = new Color(204,204,255);
    public static Color clCadreRegle = Color.BLACK;
    public static Color clStringRegle = Color.BLACK;
    
    public static Color clFondOp = new Color(204,204,204);
    public static Color clCadreOp = Color.BLACK;
    public static Color clStringOp = Color.BLACK;
    
     public static Color clFondTache = Color.WHITE;
    public static Color clCadreTache = Color.BLACK;
    public static Color clStringTache = Color.BLACK;
    
    public static Color clFondSync = Color.GREEN;
    public static Color clCadreSync = Color.BLACK;
    public static Color clStringSync = Color.BLACK;
  
    public static Color clFondEven = Color.YELLOW;
    public static Color clCadreEven = Color.BLACK;
    public static Color clStringEven = Color.BLACK;
    
    public static Color clFondCom = Color.WHITE;
    public static Color clCadreCom = Color.BLACK;
    public static Color clStringCom = Color.BLACK;


    /**
     * Only Op, Even, Acteur and Com have shadow and gradient flags, and all of them start true.
     */
    public static boolean ombreOp = true;
    public static boolean ombreEven = true;
    public static boolean ombreActeur = true;
    public static boolean ombreCom = true;
    
    public static boolean degradeeOp = true;
    public static boolean degradeeEven = true;
    public static boolean degradeeActeur = true;
    public static boolean degradeeCom = true;
    
    
    /**
     * Has no initial value, so it stays null until something assigns it.
     */
    public static Color clString;

    /**
     * Renders the page into an off-screen image the size of the page and writes it as JPEG to
     * filename. The RGB type has no alpha channel, which suits the JPEG writer. A page of zero
     * width or height makes the BufferedImage constructor throw IllegalArgumentException. A write
     * failure only shows an error dialog and is not reported to the caller.
     */
    public static void exporteImage(PageMCT page, String filename) {
        File file = new File(filename);
        // le tampon de sauvegarde aura les caractéristiques de la fenêtre
        BufferedImage tamponSauvegarde = new BufferedImage(page.getWidth(),
                page.getHeight(), BufferedImage.TYPE_INT_RGB);
        // On dessine le contenu de la fenêtre dans le tampon de sauvegarde
        Graphics2D g2 = tamponSauvegarde.createGraphics();
        // The buffer starts all black, so any area the page does not paint stays black in the
        // file.
        page.paint(g2);
        try {
            ImageIO.write(tamponSauvegarde, "JPG", file);

        } catch (IOException e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Création du fichier est impossible", null,
                    javax.swing.JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Trims the string, turns spaces and the listed punctuation into underscores and maps the
     * listed accented letters to plain ones. Example: " Prise de commande (v2)" becomes
     * "Prise_de_commande__v2_". Any character not listed, such as '/' or '.', is kept, and a null
     * s throws NullPointerException.
     */
    public static String remplaceChar(String s) {
        String st = s;
        st = st.trim();
        st = st.replace(" ", "_");
        st = st.replace("\"", "_");
        st = st.replace("'", "_");
        st = st.replace("?", "_");
        st = st.replace("<", "_");
        st = st.replace(">", "_");
        st = st.replace("°", "_");

        st = st.replace("#", "_");
        st = st.replace("&", "_");
        st = st.replace("*", "_");
        st = st.replace(",", "_");
        st = st.replace(";", "_");
        st = st.replace(":", "_");
        st = st.replace("!", "_");
        st = st.replace("-", "_");

        st = st.replace("à", "a");
        st = st.replace("â", "a");
        st = st.replace("ä", "a");
        st = st.replace("Ä", "A");
        st = st.replace("Â", "A");
        st = st.replace("é", "e");
        st = st.replace("è", "e");
        st = st.replace("ê", "e");
        st = st.replace("ë", "e");
        st = st.replace("Ë", "E");
        st = st.replace("Ê", "E");
        st = st.replace("ô", "o");
        st = st.replace("Ô", "O");
        st = st.replace("ü", "u");
        st = st.replace("û", "u");
        st = st.replace("ù", "u");
        st = st.replace("Ü", "U");
        st = st.replace("Û", "U");
        st = st.replace("ç", "c");
        st = st.replace("(", "_");
        st = st.replace(")", "_");
        return st;
    }

    /*
     * Adresse MAC
     */
    public static String getMac() {
        // Returns the hardware address of the interface bound to the local host, two hex digits
        // per byte joined by dashes. Every failure path returns the empty string.
        String s = "";
        try {
            InetAddress address = InetAddress.getLocalHost();
            try {
                NetworkInterface ni = NetworkInterface.getByInetAddress(address);
                // no interface (or a loopback one, with no hardware address) gives an empty address
                byte[] mac = ni == null ? null : ni.getHardwareAddress();
                for (int i = 0; mac != null && i < mac.length; i++) {
                    // %02X prints a negative byte as its unsigned value, so (byte) -1 becomes
                    // "FF". The dash is left off after the last byte.
                    s = s + String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : "");
                }
                return s;
            } catch (SocketException ex) {
            }
        } catch (UnknownHostException ex) {

        }
        return s;
    }

    /**
     * Whole days from d2 to d1 (d1 minus d2), truncated toward zero: +36 hours gives 1 and -36
     * hours gives -1. The argument order therefore decides the sign at each call site.
     */
    public static int jour(Date d1, Date d2) {
        // Evaluates to 86,400,000 in int arithmetic, well within int range before it is widened to
        // long.
        long MILLISECONDS_PER_DAY = 24 * 60 * 60 * 1000;
        long delta = d1.getTime() - d2.getTime();
        return (int) (delta / MILLISECONDS_PER_DAY);

    }

    /**
     * Returns today as yyyy/MM/dd text, the form Licence stores and later parses with
     * Date(String).
     */
    public static String getDateDuJour() {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy/MM/dd");
        java.util.Date now = new java.util.Date();
        return sdf.format(now);
    }

    /**
     * Day of the month, 1 to 31, so it is never zero when used as a modulus.
     */
    public static int getNumJour() {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd");
        java.util.Date now = new java.util.Date();
        String s = sdf.format(now);
        return Integer.parseInt(s);
    }

    /**
     * Same as getNumJour for a given date string; text that Date(String) cannot read throws
     * IllegalArgumentException.
     */
    public static int getNbJour(String dd) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd");
        java.util.Date d = new java.util.Date(dd);
        String s = sdf.format(d);
        return Integer.parseInt(s);
    }

    /**
     * Controler la licence
     */
    public static Licence miseAjourLicence(Licence lic) {
        // Example: an end date 40 days ahead and today the 15th give key "10" (40 % 15) and
        // ass_n_chhar "55" (40 + 15). The last-use date is set to today and the use count rises by
        // one. The same object is modified and returned.
        Date d2 = new Date(lic.getDateIfouk());
        Date d1 = new Date(getDateDuJour());
        int jour = getNumJour();
        int nb = (int) jour(d2, d1);
        lic.setAchehal_wussan((nb % jour) + "");
        lic.setAss_n_chhar((nb + jour) + "");
        lic.setDateOukhadim(getDateDuJour());
        lic.setNombreUse(lic.getNombreUse() + 1);
        return lic;
    }

    /**
     * Does the same as miseAjourLicence and also stores the fixed code that thassarutCorrecte
     * looks for. A licence updated only by miseAjourLicence keeps whatever thassarouts it already
     * had.
     */
    public static Licence miseAjourLicenceFirst(Licence lic) {
        Date d2 = new Date(lic.getDateIfouk());
        Date d1 = new Date(getDateDuJour());
        int jour = getNumJour();
        int nb = (int) jour(d2, d1);
        lic.setAchehal_wussan((nb % jour) + "");
        lic.setAss_n_chhar((nb + jour) + "");
        lic.setDateOukhadim(getDateDuJour());
        lic.setNombreUse(lic.getNombreUse() + 1);
        String code = "TRFFG-EELD-EERTC56-ER743-34";
        lic.setThassarouts(code);
        return lic;
    }

}
