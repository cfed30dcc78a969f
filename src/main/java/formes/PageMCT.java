/*
 * Drawing surface of one diagram: it keeps the components in four lists and the links in two,
 * paints them, and turns mouse presses, drags and releases into placing, selecting, moving and
 * linking according to the toolbar mode. In a placing mode, a press creates a component and puts
 * the toolbar back into selection. In link mode, the press records the start end and the release
 * makes the link. Otherwise the press selects what lies under the cursor and starts a drag. Each
 * change calls marquerModifie, and operations, events and actors also get tree nodes.
 */
package formes;

import MenuPop.MenuPopPageMCT;

import Outils.Parametre;
import Outils.Setting;

import ihm.Jmct;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jmct.Acteur;
import jmct.Commentaire;
import jmct.ComposantMct;
import jmct.Evenement;
import jmct.Lien;
import jmct.LienCommentaire;
import jmct.Operation;
import jmct.PostIt;
import jmct.ProprietesMCT;

import pelviRa.BDD;
import pelviRa.Courrier;
import pelviRa.Document;
import pelviRa.Dossier;
import pelviRa.Fax;
import pelviRa.Humain;
import pelviRa.Mail;
import pelviRa.Reseau;
import pelviRa.TelPortable;
import pelviRa.Telephone;

/**
 * La page de dessin d'un MCT : elle garde les composants et les liens du diagramme, les dessine
 * et les place, sélectionne, déplace et relie selon le mode de la barre d'outils.
 */
public class PageMCT extends JPanel implements MouseListener, MouseMotionListener {

    private Jmct frm;
    private BarOutil bar;
    /**
     * The internal frame around the page. It holds the modified flag and is the tree parent for
     * this page's nodes.
     */
    private JMCTInternalForme frame;
    private ArrayList<Operation> listeOperation = new ArrayList<Operation>();
    private ArrayList<Evenement> listeEvenement = new ArrayList<Evenement>();
    private ArrayList<ComposantMct> listeExtrat = new ArrayList<ComposantMct>(); // acteurs et symboles
    private ArrayList<ComposantMct> listeCommentaire = new ArrayList<ComposantMct>(); // commentaires et post-it
    private ArrayList<Lien> listeLien = new ArrayList<Lien>();
    private ArrayList<LienCommentaire> listeLienCommentaire = new ArrayList<LienCommentaire>();
    public ProprietesMCT propriete;
    /**
     * At most one of each kind is held at a time; choisir fills these fields and
     * setSelectedFalseAll clears them all.
     */
    private Operation opSel;
    private Evenement evtSel;
    private ComposantMct compSel; // acteur ou symbole sélectionné
    public ComposantMct commSel; // commentaire ou post-it sélectionné
    private Lien lienSel;
    private LienCommentaire lienCommSel;
    private ComposantMct deplace; // le composant que la souris déplace
    private ComposantMct sourceLien; // le bout où le lien en cours a commencé
    /**
     * Mouse position at the last press or drag event; each drag moves deplace by the distance from
     * this point.
     */
    private int xPrec, yPrec;

    public PageMCT(Jmct frm, BarOutil bar, JMCTInternalForme frame) {
        this.frm = frm;
        this.bar = bar;
        this.frame = frame;
        propriete = new ProprietesMCT("Nouveau MCT", Setting.developpeur);
        setBackground(Color.WHITE);
        setPreferredSize(new Dimension(2000, 1500));
        // Focusable, so that requestFocus in mousePressed can take the keyboard focus.
        setFocusable(true);
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Grid lines are drawn every 20 pixels in light grey, before anything else, so they stay
        // behind the diagram.
        if (bar.isAfficheGrille()) {
            g.setColor(new Color(225, 225, 225));
            for (int i = 0; i < getWidth(); i += 20) {
                g.drawLine(i, 0, i, getHeight());
            }
            for (int i = 0; i < getHeight(); i += 20) {
                g.drawLine(0, i, getWidth(), i);
            }
        }
        g.setFont(Parametre.font);
        // Links are painted before the components, so the components cover their ends. Comment
        // links come last and stay on top.
        for (Lien l : listeLien) {
            l.paint(g);
        }
        for (ComposantMct c : getComposants()) {
            // The font is reset before each component in case the previous component's paint
            // changed it.
            g.setFont(Parametre.font);
            c.paint(g);
        }
        for (Lien l : listeLienCommentaire) {
            l.paint(g);
        }
    }

    /**
     * @return le nouveau composant que le mode place en (x, y), ou null pour un autre mode
     */
    private ComposantMct nouveauComposant(String etat, int x, int y) {
        // Sizes differ by kind: events are 80 by 30, actors 80 by 40 and comments 120 by 30. The
        // other kinds pass only the point.
        if (etat.equals(Parametre.E_OPERATION)) return new Operation(x, y);
        if (etat.equals(Parametre.E_EVENEMENT)) return new Evenement(x, y, 80, 30);
        if (etat.equals(Parametre.E_ACTEUR)) return new Acteur(x, y, 80, 40);
        if (etat.equals(Parametre.E_COMMENTAIRE)) return new Commentaire(x, y, 120, 30);
        if (etat.equals(Parametre.E_POSTIT)) return new PostIt(x, y);
        if (etat.equals(Parametre.E_HUMAIN)) return new Humain(x, y);
        if (etat.equals(Parametre.E_COURRIER)) return new Courrier(x, y);
        if (etat.equals(Parametre.E_DOCUMENT)) return new Document(x, y);
        if (etat.equals(Parametre.E_DOSSIER)) return new Dossier(x, y);
        if (etat.equals(Parametre.E_TEL)) return new Telephone(x, y);
        if (etat.equals(Parametre.E_FAX)) return new Fax(x, y);
        if (etat.equals(Parametre.E_TELPORTABLE)) return new TelPortable(x, y);
        if (etat.equals(Parametre.E_RESEAU)) return new Reseau(x, y);
        if (etat.equals(Parametre.E_BDD)) return new BDD(x, y);
        if (etat.equals(Parametre.E_MAIL)) return new Mail(x, y);
        // Null for selection, link and any other mode, which sends mousePressed to its other
        // branches.
        return null;
    }

    /**
     * Range le composant dans sa liste ; les opérations, événements et acteurs ont aussi leur
     * noeud dans l'arbre.
     */
    public void ajouter(ComposantMct c) {
        if (c instanceof Operation) {
            listeOperation.add((Operation) c);
            frm.getExplorer().ajouterNode(frame, (Operation) c);
        } else if (c instanceof Evenement) {
            listeEvenement.add((Evenement) c);
            frm.getExplorer().ajouterNode(frame, (Evenement) c);
        } else if (c instanceof Commentaire || c instanceof PostIt) {
            listeCommentaire.add(c);
        } else {
            // Every other kind, such as the symbols, goes into listeExtrat; among these, only
            // actors get a tree node.
            listeExtrat.add(c);
            if (c instanceof Acteur) {
                frm.getExplorer().ajouterNode(frame, (Acteur) c);
            }
        }
        // The tree is expanded after each addition so the new node is visible.
        frm.getExplorer().expandAll();
    }

    /**
     * @return le composant sous (x, y), celui dessiné en dernier d'abord, ou null
     */
    private ComposantMct composantSous(int x, int y) {
        // The lists are tried in the reverse of the drawing order used by getComposants, so a
        // comment lying over an operation is picked before the operation.
        ArrayList<ComposantMct> composants = new ArrayList<ComposantMct>(listeCommentaire);
        composants.addAll(listeExtrat);
        composants.addAll(listeEvenement);
        composants.addAll(listeOperation);
        for (ComposantMct c : composants) {
            if (c.isSelected(x, y)) {
                return c;
            }
        }
        // Null means empty space; mousePressed then looks for a link instead.
        return null;
    }

    /**
     * @return le bout d'un lien sous (x, y) : la règle d'une opération quand il y en a une
     */
    private ComposantMct boutSous(int x, int y) {
        ComposantMct c = composantSous(x, y);
        // If the point falls on one of the operation's rules, the link end is that rule rather
        // than the whole operation.
        if (c instanceof Operation && ((Operation) c).getRegleSous(x, y) != null) {
            return ((Operation) c).getRegleSous(x, y);
        }
        return c;
    }

    /**
     * @return l'opération dont b est une partie, ou b lui-même
     */
    private ComposantMct proprietaire(ComposantMct b) {
        // Walks the operations to map a rule back to the operation that holds it, so a rule and
        // its operation count as one owner.
        for (Operation op : listeOperation) {
            if (op.contient(b)) {
                return op;
            }
        }
        return b;
    }

    /**
     * Marks c as selected and stores it in the selection field for its kind, grouping the kinds as
     * ajouter does.
     */
    private void choisir(ComposantMct c) {
        c.setSelected(true);
        if (c instanceof Operation) {
            opSel = (Operation) c;
        } else if (c instanceof Evenement) {
            evtSel = (Evenement) c;
        } else if (c instanceof Commentaire || c instanceof PostIt) {
            commSel = c;
        } else {
            compSel = c;
        }
    }

    private void choisirLienSous(int x, int y) {
        // Comment links are tried before plain links, and the first hit ends the search, so a
        // press selects at most one link.
        for (LienCommentaire l : listeLienCommentaire) {
            if (l.isSelected(x, y)) {
                l.setSelected(true);
                lienCommSel = l;
                return;
            }
        }
        for (Lien l : listeLien) {
            if (l.isSelected(x, y)) {
                l.setSelected(true);
                lienSel = l;
                return;
            }
        }
    }

    public void mousePressed(MouseEvent e) {
        requestFocus();
        int x = e.getX(), y = e.getY();
        ComposantMct nouveau = nouveauComposant(bar.getEtat(), x, y);
        if (nouveau != null) {
            setSelectedFalseAll();
            ajouter(nouveau);
            choisir(nouveau);
            // The toolbar goes back to selection after each placement, so one tool click places
            // one component.
            bar.setEtat(Parametre.E_SELECTION);
            bar.getjBtSelection().setSelected(true);
            marquerModifie();
        } else if (bar.getEtat().equals(Parametre.E_LIEN)) {
            // May be null when the press is on empty space; mouseReleased then makes no link.
            sourceLien = boutSous(x, y);
        } else {
            setSelectedFalseAll();
            ComposantMct c = composantSous(x, y);
            if (c != null) {
                choisir(c);
                if (c instanceof Operation) {
                    // The detail flag is read before and after selectionner, so the diagram is
                    // marked modified only when the press changed the task's isAfficheDetail
                    // value.
                    boolean detail = ((Operation) c).getTache().isAfficheDetail();
                    ((Operation) c).selectionner(x, y);
                    if (detail != ((Operation) c).getTache().isAfficheDetail()) {
                        marquerModifie();
                    }
                }
                // Records the pressed component and point to start a drag; mouseDragged uses both.
                deplace = c;
                xPrec = x;
                yPrec = y;
            } else {
                // Reached only on empty space, so a link can be selected only when no component
                // lies under the point.
                choisirLienSous(x, y);
            }
            // The popup opens after the selection is updated, so its actions see what lies under
            // the cursor.
            if (SwingUtilities.isRightMouseButton(e)) {
                new MenuPopPageMCT(this).show(this, x, y);
            }
        }
        repaint();
    }

    public void mouseDragged(MouseEvent e) {
        if (deplace != null && !SwingUtilities.isRightMouseButton(e)) {
            // The component moves by the mouse's travel since the last event, clamped at zero. A
            // component at x 5 dragged from x 100 to x 90 gets 5 + 90 - 100 = -5, which is stored
            // as 0.
            deplace.setX(Math.max(0, deplace.getX() + e.getX() - xPrec));
            deplace.setY(Math.max(0, deplace.getY() + e.getY() - yPrec));
            // Stored after the move, so the next event measures only its own travel.
            xPrec = e.getX();
            yPrec = e.getY();
            // Marking is skipped once the frame is already modified, so a drag refreshes the tree
            // once rather than on every event.
            if (!frame.isModifier()) {
                marquerModifie();
            }
            repaint();
        }
    }

    /**
     * En mode lien, relie le bout pressé au bout relâché : un commentaire ou un post-it en source
     * donne un lien de commentaire.
     */
    public void mouseReleased(MouseEvent e) {
        if (sourceLien != null && bar.getEtat().equals(Parametre.E_LIEN)) {
            ComposantMct destination = boutSous(e.getX(), e.getY());
            // No link is made when the release is on empty space or on the same owner. A rule of
            // operation O dragged to O itself has owner O at both ends.
            if (destination != null && proprietaire(destination) != proprietaire(sourceLien)) {
                // The source decides the kind: a comment or post-it makes a LienCommentaire, and
                // every other source makes a plain Lien.
                if (sourceLien instanceof Commentaire || sourceLien instanceof PostIt) {
                    listeLienCommentaire.add(new LienCommentaire(sourceLien, destination));
                } else {
                    listeLien.add(new Lien(sourceLien, destination));
                }
                marquerModifie();
                repaint();
            }
        }
        // Both fields are cleared on every release, whatever the mode, so the next drag or link
        // starts fresh.
        sourceLien = null;
        deplace = null;
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }

    public void setSelectedFalseAll() {
        for (ComposantMct c : getComposants()) {
            c.setSelected(false);
        }
        // Operations also get setSelectedOperation(false), a second flag beside setSelected.
        for (Operation op : listeOperation) {
            op.setSelectedOperation(false);
        }
        for (Lien l : listeLien) {
            l.setSelected(false);
        }
        for (Lien l : listeLienCommentaire) {
            l.setSelected(false);
        }
        opSel = null;
        evtSel = null;
        compSel = null;
        commSel = null;
        lienSel = null;
        lienCommSel = null;
    }

    private <T extends ComposantMct> void retirerSelected(ArrayList<T> liste, ArrayList<ComposantMct> supprimes) {
        // Removes through the iterator, since removing from the list inside a for-each over it can
        // throw ConcurrentModificationException.
        for (Iterator<T> it = liste.iterator(); it.hasNext();) {
            T c = it.next();
            if (c.isSelected()) {
                supprimes.add(c);
                it.remove();
            }
        }
    }

    /**
     * Supprime les composants sélectionnés, leurs noeuds de l'arbre, les liens qui les touchent
     * et les liens sélectionnés.
     */
    public void supprimerSelected() {
        ArrayList<ComposantMct> supprimes = new ArrayList<ComposantMct>();
        // Components are removed first, so retirerLiens then finds the links touching them through
        // surLaPage, which no longer sees them.
        retirerSelected(listeOperation, supprimes);
        retirerSelected(listeEvenement, supprimes);
        retirerSelected(listeExtrat, supprimes);
        retirerSelected(listeCommentaire, supprimes);
        // Only operations, events and actors had tree nodes, so only their nodes are removed.
        for (ComposantMct c : supprimes) {
            if (c instanceof Operation) {
                frm.getExplorer().supprimerNode(frame, (Operation) c);
            } else if (c instanceof Evenement) {
                frm.getExplorer().supprimerNode(frame, (Evenement) c);
            } else if (c instanceof Acteur) {
                frm.getExplorer().supprimerNode(frame, (Acteur) c);
            }
        }
        retirerLiens(true);
        // The selection fields are cleared so none keeps pointing at a removed component.
        setSelectedFalseAll();
        marquerModifie();
    }

    public void setColorAllActeur(Color fond, Color cadre, Color texte, boolean ombre, boolean degradee) {
        // Only the actors in listeExtrat change; symbols in the same list are skipped.
        for (ComposantMct c : listeExtrat) {
            if (c instanceof Acteur) {
                Acteur a = (Acteur) c;
                a.setClFondActeur(fond);
                a.setClCadreActeur(cadre);
                a.setClStringActeur(texte);
                a.setOmbre(ombre);
                a.setDegradee(degradee);
            }
        }
        marquerModifie();
    }

    /**
     * Marque le diagramme modifié ; l'arbre montre alors une * après son nom.
     */
    public void marquerModifie() {
        frame.setModifier(true);
        // updateUI makes the tree redraw its labels with the new flag.
        frm.getExplorer().getTree().updateUI();
    }

    /**
     * Retire les liens dont un bout n'est plus sur la page (une règle retirée de son opération,
     * un composant supprimé) et, avec selectionnes, les liens sélectionnés.
     */
    private void retirerLiens(boolean selectionnes) {
        for (ArrayList<? extends Lien> liens : new ArrayList[]{listeLien, listeLienCommentaire}) {
            for (Iterator<? extends Lien> it = liens.iterator(); it.hasNext();) {
                Lien l = it.next();
                // A link is removed when it is selected and selectionnes is true, or when the
                // owner of either of its ends is missing from the page.
                if ((selectionnes && l.isSelected()) || !surLaPage(l.getSource()) || !surLaPage(l.getDestination())) {
                    it.remove();
                }
            }
        }
    }

    public void retirerLiensOrphelins() {
        // False keeps selected links and removes only those left without an end on the page.
        retirerLiens(false);
    }

    private boolean surLaPage(ComposantMct bout) {
        // An end counts as on the page when its owner, which for a rule is its operation, is one
        // of the components.
        ComposantMct c = proprietaire(bout);
        return getComposants().contains(c);
    }

    public Jmct getFrm() {
        return frm;
    }

    /**
     * @return les opérations, événements, acteurs et symboles, commentaires et post-it, dans
     * l'ordre où la page les dessine
     */
    public ArrayList<ComposantMct> getComposants() {
        // A new list is built on each call, so callers cannot change the page through it; its
        // order matches the drawing order in paintComponent.
        ArrayList<ComposantMct> composants = new ArrayList<ComposantMct>(listeOperation);
        composants.addAll(listeEvenement);
        composants.addAll(listeExtrat);
        composants.addAll(listeCommentaire);
        return composants;
    }

    public ArrayList<Operation> getListeOperation() {
        // Unlike getComposants, these getters return the page's own lists, so changes made through
        // them change the diagram.
        return listeOperation;
    }

    public ArrayList<Evenement> getListeEvenement() {
        return listeEvenement;
    }

    public ArrayList<ComposantMct> getListeExtrat() {
        return listeExtrat;
    }

    public ArrayList<ComposantMct> getListeCommentaire() {
        return listeCommentaire;
    }

    public ArrayList<Lien> getListeLien() {
        return listeLien;
    }

    public ArrayList<LienCommentaire> getListeLienCommentaire() {
        return listeLienCommentaire;
    }

    public ProprietesMCT getPropriete() {
        return propriete;
    }

    public void setPropriete(ProprietesMCT propriete) {
        this.propriete = propriete;
    }

    public Operation getOpSel() {
        return opSel;
    }

    public Evenement getEvtSel() {
        return evtSel;
    }

    public ComposantMct getCompSel() {
        return compSel;
    }

    public Lien getLienSel() {
        return lienSel;
    }

    public LienCommentaire getLienCommSel() {
        return lienCommSel;
    }
}
