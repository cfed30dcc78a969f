/*
 * Tree node for a JMCTInternalForme. Its label is the form's current MCT name, with a trailing
 * asterisk while isModifier returns true, and MyRenderer draws it bold for the main project.
 */
package WelsaTor;

import formes.JMCTInternalForme;

public class NodeProject extends NodeComposant {

    JMCTInternalForme frmMCT;

    public NodeProject(JMCTInternalForme f, String name) {
        super(name);
        frmMCT = f;
    }

    public String toString() {
        if (frmMCT.isModifier()) {
           return frmMCT.getNomMCT()+"*";
        } else {
            return frmMCT.getNomMCT();
        }
    }
    
     public JMCTInternalForme getFrmMCT() {
        return frmMCT;
    }
}
