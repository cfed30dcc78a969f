package Outils;

import static org.junit.Assert.*;

import org.junit.Test;

public class ParametreTest {

    /** A host name that resolves to loopback finds an interface with no hardware address. */
    @Test
    public void laMacEstVideOuEcriteEnHexadecimal() {
        // An empty string matches, as do upper case hex pairs joined by hyphens, as in 00-1A-2B.
        assertTrue(Parametre.getMac().matches("([0-9A-F]{2}(-[0-9A-F]{2})*)?"));
    }
}
