/*
 * Declares the file operations a form implements: open, save, save-as, image export and print.
 */
package formes;

public interface FormAction{

    public void ouvrir();
    public void enregistrer();
    public void enregistrerSous();
    public void exporterImage();
    public void imprimer();
}
