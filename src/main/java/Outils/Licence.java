/*
 * Licence record kept as strings, with static checks over it. Dates are stored as text and parsed
 * with the Date(String) constructor, so they must be in a form it reads, such as the yyyy/MM/dd
 * strings from Parametre.getDateDuJour. Parametre.miseAjourLicence fills in the key, the date of
 * last use and the use count; cleCorrecte then recomputes the key from those stored values. The
 * other checks compare the stored dates with today through Parametre.jour.
 */
package Outils;

import java.io.Serializable;
import java.util.Date;

public class Licence implements Serializable {

    /**
     * dateCourant is the date of last use: getDateUkhaddim reads it, and both setDateCourant and
     * setDateOukhadim write it. dateDebut and dateFin likewise have two setters each.
     */
    private String version;
    private String dateDebut;
    private String dateFin;
    private String dateCourant;
    private String thassarouts;
    private String ass_n_chhar;
    private String client;
    private String achehal_wussan;
    private String cle;
    private String commentaire;
    private String commentaire1;
    
    /**
     * Raised by one on each miseAjourLicence call; controleCle grants its one-day tolerance only
     * while it is zero.
     */
    private int nombreUse;

    public Licence(String dateDebut, String dateFin, String achehal_wussan) {
        this.dateDebut = dateDebut;
        this.dateFin = dateFin;
        this.achehal_wussan = achehal_wussan;
    }

    public Licence() {

    }

    public String getAchehal_wussan() {
        return achehal_wussan;
    }

    public String getAss_n_chhar() {
        return ass_n_chhar;
    }

    public String getClient() {
        return client;
    }

    public String getDateUkhaddim() {
        return dateCourant;
    }

    public int getNombreUse() {
        return nombreUse;
    }

    public String getDateIvda() {
        return dateDebut;
    }

    public String getDateIfouk() {
        return dateFin;
    }

    public String getThassarouts() {
        return thassarouts;
    }

    public String getVersion() {
        return version;
    }

    public String getCommentaire() {
        return commentaire;
    }

    public String getCommentaire1() {
        return commentaire1;
    }

    public String getCle() {
        return cle;
    }


    public void setCle(String cle) {
        this.cle = cle;
    }

    public void setDateCourant(String dateCourant) {
        this.dateCourant = dateCourant;
    }

    public void setDateDebut(String dateDebut) {
        this.dateDebut = dateDebut;
    }

    public void setDateFin(String dateFin) {
        this.dateFin = dateFin;
    }

    public void setCommentaire(String commentaire) {
        this.commentaire = commentaire;
    }

    public void setCommentaire1(String commentaire1) {
        this.commentaire1 = commentaire1;
    }

    public void setAchehal_wussan(String achehal_wussan) {
        this.achehal_wussan = achehal_wussan;
    }

    public void setAss_n_chhar(String ass_n_chhar) {
        this.ass_n_chhar = ass_n_chhar;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setDateOukhadim(String dateCourant) {
        this.dateCourant = dateCourant;
    }

    public void setDateIvdha(String dateDebut) {
        this.dateDebut = dateDebut;
    }

    public void setDateIfouk(String dateFin) {
        this.dateFin = dateFin;
    }

    public void setThassarouts(String thassarouts) {

        this.thassarouts = thassarouts;

    }

    public void setNombreUse(int nombreUse) {
        this.nombreUse = nombreUse;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Accepts when the day count from d2 to d1, taken modulo numjour, equals cle. Example: 40 days
     * with numjour 15 gives 10, so "10" passes, and with nbuse 0 "9" and "11" also pass. A
     * non-numeric cle throws NumberFormatException, and a negative count gives a negative
     * remainder.
     */
    private static boolean controleCle(Date d1, Date d2, int numjour, String cle, int nbuse) {
        int nb = (int) Parametre.jour(d1, d2);
        if ((nb % numjour) == Integer.parseInt(cle)) {
            return true;
        }
        if (nbuse == 0) {
            if (((nb - 1) % numjour) == Integer.parseInt(cle)) {
                return true;
            }
            if (((nb + 1) % numjour) == Integer.parseInt(cle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same inputs miseAjourLicence used (end date, last-use date and that date's day of
     * month), so a licence just updated by it passes.
     */
    public static boolean cleCorrecte(Licence lic) {
        Date d1 = new Date(lic.getDateIfouk());
        Date d2 = new Date(lic.getDateUkhaddim());
        int ass = Parametre.getNbJour(lic.getDateUkhaddim());
        String cle = lic.getAchehal_wussan();
        return controleCle(d1, d2, ass, cle, lic.getNombreUse());
    }
    
    /**
     * Passes when thassarouts contains the fixed code, which miseAjourLicenceFirst stores; a null
     * thassarouts throws NullPointerException.
     */
    public static boolean thassarutCorrecte(Licence lic) {
        String code = "EERTC56";
        if (lic.getThassarouts().contains(code)) {
            return true;
        }
        return false;
    }

    /**
     * Days from today to the end date, truncated toward zero: positive while the end is ahead,
     * negative once it has passed.
     */
    public static int nbJourRestant(Licence lic) {
        String sdj = Parametre.getDateDuJour();
        Date dj = new Date(sdj);
        Date df = new Date(lic.getDateIfouk());
        return Parametre.jour(df, dj);
    }

    /**
     * Passes when today is not before the stored last-use date.
     */
    public static boolean DateUkhadimCorrecte(Licence lic) {
        Date d1 = new Date(lic.getDateUkhaddim());
        Date d2 = new Date(Parametre.getDateDuJour());
        int jour = Parametre.jour(d2, d1);
        if (jour >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Needs a strictly positive count, so the check fails on the start day itself and passes from
     * the next day.
     */
    public static boolean DateIvdhaCorrecte(Licence lic) {
        Date d1 = new Date(lic.getDateIvda());
        Date d2 = new Date(Parametre.getDateDuJour());
        int jour = Parametre.jour(d2, d1);
        if (jour > 0) {
            return true;
        }
        return false;
    }
}
