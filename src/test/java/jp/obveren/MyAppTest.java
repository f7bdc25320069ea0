/*
 * Checks that MyApp delegates its business and Object methods to Clojure vars in the
 * clj-soap.test.core namespace, and falls back to identity-based Object behaviour when a method
 * var is unbound. Tests that rebind or unbind a var root restore it in a finally block, because
 * var roots are global and shared across all tests and instances.
 */
package jp.obveren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clojure.lang.AFn;
import clojure.lang.IDeref;
import clojure.lang.RT;
import clojure.lang.Var;
import org.junit.Test;

public class MyAppTest {

    /**
     * JUnit 4 creates a new test-class instance for each test method, so each test gets its own
     * MyApp.
     */
    private final MyApp app = new MyApp();

    private static Var coreVar(String name) {
        return RT.var("clj-soap.test.core", name);
    }

    @Test
    public void hypotenuse() {
        assertEquals(5.0, app.hypotenuse(3.0, 4.0), 0.0);
    }

    @Test
    public void doubl1ThroughTypedVars() {
        assertEquals("abab", app.doubl1("ab"));
        assertEquals(5.0, app.doubl1(2.5), 0.0);
    }

    @Test
    public void doubl2ThroughUntypedVar() {
        assertEquals("xyxy", app.doubl2("xy"));
        assertEquals(3.0, app.doubl2(1.5), 0.0);
    }

    @Test
    public void changevalKeepsValue() {
        app.changeval("new");
        // The value var holds a derefable reference, so the stored string sits two derefs deep.
        assertEquals("new", ((IDeref) coreVar("value").deref()).deref());
    }

    @Test
    public void objectMethodsFallBackWhenUnbound() {
        assertTrue(app.equals(app));
        assertFalse(app.equals(new MyApp()));
        assertEquals(System.identityHashCode(app), app.hashCode());
        assertTrue(app.toString().startsWith("jp.obveren.MyApp@"));
        assertThrows(CloneNotSupportedException.class, app::clone);
    }

    @Test
    public void objectMethodsUseVarsBoundAtRunTime() {
        Var toString = coreVar("prefix314toString");
        Var hashCode = coreVar("prefix314hashCode");
        try {
            toString.bindRoot(new AFn() {
                @Override
                public Object invoke(Object self) {
                    return "bound";
                }
            });
            hashCode.bindRoot(new AFn() {
                @Override
                public Object invoke(Object self) {
                    // hashCode keeps only the low 32 bits of the returned long, so 0x100000007
                    // truncates to 7.
                    return 0x100000007L;
                }
            });
            assertEquals("bound", app.toString());
            assertEquals(7, app.hashCode());
        } finally {
            toString.unbindRoot();
            hashCode.unbindRoot();
        }
    }

    @Test
    public void unboundBusinessVarThrowsNamingIt() {
        Var hypotenuse = coreVar("prefix314hypotenuse");
        // The current root is saved so the finally block can rebind it, because leaving it unbound
        // would break hypotenuse in later tests.
        Object root = hypotenuse.getRawRoot();
        hypotenuse.unbindRoot();
        try {
            UnsupportedOperationException e =
                assertThrows(UnsupportedOperationException.class, () -> app.hypotenuse(3.0, 4.0));
            // The message names the var by its fully qualified namespace/name form.
            assertTrue(e.getMessage().contains("clj-soap.test.core/prefix314hypotenuse"));
        } finally {
            hypotenuse.bindRoot(root);
        }
    }
}
