/*
 * A right-click menu for an MCT page that offers Properties, Copy, Paste, Delete and Search. This
 * object is the single listener for all five items and picks the branch by comparing the action
 * command. Copy and paste are handed to the main window. Delete asks for confirmation and then
 * removes the page's selection. Search opens a search form and then scrolls to and selects the
 * object it returns. Properties opens an editing dialog chosen from what is currently selected on
 * the page, and opens the project properties dialog when no selection matched.
 */
package MenuPop;

import formes.FormeActeur;
import formes.FormeCommentaire;
import formes.FormeEvenement;
import formes.FormeLien;
import formes.FormeLienCommentaire;
import formes.FormeOperation;
import formes.FormePostIt;
import formes.FormeProprieteMCT;
import formes.FormeRecherche;
import formes.FormeRegle;
import formes.PageMCT;

import ihm.Jmct;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import jmct.Acteur;
import jmct.Commentaire;
import jmct.PostIt;
import jmct.Regle;

/**
 * Menu contextuel associer pour la page MCT d'un projet MCT
 */
public class MenuPopPageMCT extends JPopupMenu implements Action{

    private JMenuItem pmCopier;

    private JMenuItem pmColler;

    private JMenuItem pmSupprimer;

    private JMenuItem pmChercher;

    private JMenuItem pmPropriete;

    /**
     * The page whose selection every action works on; the constructor reads the main window from
     * it, so it must not be null.
     */
    private PageMCT page;

    private Jmct frm;

    /**
     * The action commands set here are the exact strings that actionPerformed compares against, so
     * a command must be renamed in both places together. The items are added in this order:
     * Properties, separator, Copy, Paste, Delete, separator, Search.
     */
    public MenuPopPageMCT(PageMCT page){
        this.page=page;
        this.frm=page.getFrm();
        pmCopier = new JMenuItem("Copier");
        pmChercher = new JMenuItem("Chercher");
        pmColler = new JMenuItem("Coller");
        pmPropriete = new JMenuItem("Propriete");
        pmSupprimer = new JMenuItem("Supprimer");
        // Each icon is loaded from the classpath under /Images. A missing image gives a null URL,
        // which makes the ImageIcon constructor fail and so makes the menu fail to build.
        pmChercher.setIcon(new ImageIcon(getClass().getResource("/Images/dictionnaire.png")));
        pmColler.setIcon(new ImageIcon(getClass().getResource("/Images/paste.png")));
        pmCopier.setIcon(new ImageIcon(getClass().getResource("/Images/copy.png")));
        pmPropriete.setIcon(new ImageIcon(getClass().getResource("/Images/options.png")));
        pmSupprimer.setIcon(new ImageIcon(getClass().getResource("/Images/delete.png")));

        pmSupprimer.setActionCommand("supprimer");
        pmChercher.setActionCommand("chercher");
        pmColler.setActionCommand("coller");
        pmCopier.setActionCommand("copier");
        pmPropriete.setActionCommand("propriete");

        pmPropriete.setEnabled(true);
        pmChercher.setEnabled(true);
        add(pmPropriete);
        add(new JSeparator());
        add(pmCopier);
        add(pmColler);
        add(pmSupprimer);
        add(new JSeparator());
        add(pmChercher);

        pmChercher.addActionListener(this);
        pmColler.addActionListener(this);
        pmCopier.addActionListener(this);
        pmPropriete.addActionListener(this);
        pmSupprimer.addActionListener(this);

        pmColler.setEnabled(true);
        pmCopier.setEnabled(true);
    }

    /**
     * The checks run one after another with no else between the groups, so a page with several
     * kinds of selection gets several dialogs in sequence. x and y are passed only to the comment
     * and link dialogs.
     */
    private void afficherPropriete(int x, int y){
        boolean affiche=false;
        if(page.getOpSel()!=null ){
            if(page.getOpSel().getCompSel()!=null){
                // The class name must match jmct.Regle exactly, so a subclass would not match. An
                // operation whose selected component is anything else gets the operation dialog
                // instead.
                if(page.getOpSel().getCompSel().getClass().getName().equals("jmct.Regle")){
                    new FormeRegle(frm, true, (Regle)page.getOpSel().getCompSel(), page).setVisible(true);
                    affiche=true;
                }else{
                    new FormeOperation(frm, true, page.getOpSel(), page).setVisible(true);
                    affiche=true;
                }
            }else{
                new FormeOperation(frm, true, page.getOpSel(), page).setVisible(true);
                affiche=true;
            }
        }
        // PostIt is tested before Commentaire. affiche is set even when commSel is neither type,
        // so the project dialog is then skipped.
        if(page.commSel!=null){
            if(page.commSel instanceof PostIt){
                new FormePostIt(frm, true, (PostIt)page.commSel).setVisible(true);
            }else{
                if(page.commSel instanceof Commentaire){
                    new FormeCommentaire(frm, true, page.commSel, x, y, page).setVisible(true);
                }
            }
            affiche=true;
        }
        if(page.getCompSel()!=null){
            if(page.getCompSel().getClass().getName().equals("jmct.Acteur")){
                new FormeActeur(frm, true, (Acteur)page.getCompSel(), page).setVisible(true);
                affiche=true;
            }
        }
        if(page.getEvtSel()!=null){
            new FormeEvenement(frm, true, page.getEvtSel(), page).setVisible(true);
            affiche=true;
        }
        if(page.getLienSel()!=null){
            new FormeLien(frm, true, x, y, page.getLienSel()).setVisible(true);
            affiche=true;
        }
        if(page.getLienCommSel()!=null){
            new FormeLienCommentaire(frm, true, page.getLienCommSel(), x, y).setVisible(true);
            affiche=true;
        }
        // This dialog is built from the selected project's frame, not from this page.
        if(!affiche)
            new FormeProprieteMCT(frm, true, frm.getSelectProjet().getFrame().getPage().propriete, frm.getSelectProjet().getFrame()).setVisible(true);
        // Repaints the page so that changes made through the dialogs become visible.
        page.repaint();
    }

    public Object getValue(String key) {
        return null;
  
    }

    public void putValue(String key, Object value) {

    }

    /**
     * Each command is compared separately, but a given event matches only one branch.
     */
    public void actionPerformed(ActionEvent e) {
        if(e.getActionCommand().equals("copier")){
            frm.copier();
        }
        if(e.getActionCommand().equals("coller")){
            frm.coller();
        }
        if(e.getActionCommand().equals("supprimer")){
            // Deletion runs only on YES. Answering NO or closing the dialog leaves the selection
            // untouched.
            if(JOptionPane.showConfirmDialog(frm,
                    "Voulez vous supprimer les éléments sélectionnés ?",
                        "Suppression" , JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION){
                page.supprimerSelected();
                page.repaint();
            }
        }
        if(e.getActionCommand().equals("chercher")){
             FormeRecherche form=new FormeRecherche(frm , true , page);
             form.setVisible(true);
             // The result is used only when the search form reports it was closed with a choice
             // and an object.
             if(form.isResultFermer() && form.getObjetSel()!=null){
                // The rectangle starts 2 pixels left of and above the object and keeps the
                // object's size. For example, an object at (100,50) of size 80x40 gives
                // (98,48,80,40).
                page.scrollRectToVisible(new Rectangle(form.getObjetSel().getX()-2,
                        form.getObjetSel().getY()-2,
                        form.getObjetSel().getWidth(),
                        form.getObjetSel().getHeight()));
                form.getObjetSel().setSelected(true);
                page.repaint();
             }
        }
        if(e.getActionCommand().equals("propriete")){
            // The centre of the main window stands in for the mouse position. For example, a
            // 1024x768 window gives (512,384).
            afficherPropriete(frm.getWidth()/2, frm.getHeight()/2);
        }
    }

}
