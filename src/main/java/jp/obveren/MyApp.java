/*
 * Exposes Java methods that each hand their work to a Clojure function stored in a private var of
 * the clj-soap.test.core namespace. The static initializer loads that namespace's source so the
 * functions can be defined. Each method reads its var and, if a function is bound, calls it with
 * this as the first argument followed by the method's own arguments, then casts the result. When
 * no function is bound, equals, toString, hashCode and clone use Object's behaviour, while the
 * other methods throw UnsupportedOperationException.
 */
package jp.obveren;

import clojure.lang.IFn;
import clojure.lang.RT;


/**
 * Instances hold no fields of their own, so any per-object behaviour has to come from the Clojure
 * functions that receive this.
 */
public class MyApp {

// Vars in clj-soap.test.core

private final static clojure.lang.Var doubl2Var =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314doubl2");

private final static clojure.lang.Var doubl1Var =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314doubl1");

private final static clojure.lang.Var hypotenuseVar =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314hypotenuse");

private final static clojure.lang.Var changevalVar =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314changeval");

 private final static clojure.lang.Var equalsVar =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314equals");

private final static clojure.lang.Var toStringVar =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314toString");
    
private final static clojure.lang.Var hashCodeVar =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314hashCode");

private final static clojure.lang.Var cloneVar =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314clone");


// overloading def.
private final static clojure.lang.Var doubl2DoubleVar =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314doubl2-Double");

/**
 * For the overloaded doubl1 and doubl2, the matching overload checks these type-suffixed vars
 * before the plain prefix314doubl1 and prefix314doubl2 vars.
 */
private final static clojure.lang.Var doubl2StringVar =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314doubl2-String");

private final static clojure.lang.Var doubl1StringVar =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314doubl1-String");

/**
 * Static fields initialize in textual order before the static block below runs, so every var is
 * interned, and still unbound, before load defines it.
 */
private final static clojure.lang.Var doubl1DoubleVar =
clojure.lang.Var.internPrivate("clj-soap.test.core", "prefix314doubl1-Double");

static {
    	// load the namespace that defines the implementations
    	((IFn) RT.var("clojure.core", "load")).invoke("/clj_soap/test/core");
}

  // this is clojure first
  @Override
  public boolean equals(Object other) {
    // When the var is unbound, isBound short-circuits the lookup and super.equals is used.
    Object e = equalsVar.isBound() ? equalsVar.get() : null;
    // If the function returns null, unboxing throws NullPointerException; any non-Boolean result
    // throws ClassCastException.
    return (e != null) ? (Boolean) ((clojure.lang.IFn) e).invoke(this, other)
                       : super.equals(other);
  }

  // this is clojure first
  @Override
  public String toString() {
    Object e = toStringVar.isBound() ? toStringVar.get() : null;
    return (e != null) ? (String)((clojure.lang.IFn)e).invoke(this)
                       : super.toString();
  }

  // this is clojure first
  @Override
  public int hashCode() {
    Object e = hashCodeVar.isBound() ? hashCodeVar.get() : null;
    // Any Number result is accepted and truncated by intValue, so a Long 4294967297 (2^32 + 1)
    // becomes 1.
    return (e != null) ? ((Number)((clojure.lang.IFn)e).invoke(this)).intValue()
                       : super.hashCode();
  }

  // this is clojure first
  @Override
  public Object clone() {
    try {
      Object e = cloneVar.isBound() ? cloneVar.get() : null;
      // Both the checked CloneNotSupportedException from super.clone and anything the function
      // throws go through rethrow unchanged, so clone needs no throws clause.
      return (e != null) ? ((clojure.lang.IFn)e).invoke(this)
                         : super.clone();
    }
    catch (Throwable t) {
      // rethrow never returns, and the throw keyword here only satisfies the compiler's need for a
      // return or throw.
      throw rethrow(t);
    }
  }
        
        public void changeval (java.lang.String inString) {
            Object e = changevalVar.isBound() ? changevalVar.get() : null;
            if (e != null) { 
               ((clojure.lang.IFn)e).invoke(this, inString);
            } else {
               // The message names the namespace-qualified symbol, rendered as
               // clj-soap.test.core/prefix314changeval.
               throw new UnsupportedOperationException
               ("changeval (" + clojure.lang.Symbol.intern("clj-soap.test.core","prefix314changeval") + " not defined?)");
            }
        }


    public java.lang.Double hypotenuse(java.lang.Double inA, java.lang.Double inB) {
        Object e = hypotenuseVar.isBound() ? hypotenuseVar.get() : null;
        if (e != null) {
           // The function must return a Double, because a Long result throws ClassCastException at
           // this cast.
           return ((java.lang.Double)  ((clojure.lang.IFn) e).invoke(this, inA, inB));
        } else {
           throw new UnsupportedOperationException
           ("hypotenuse (" + clojure.lang.Symbol.intern("clj-soap.test.core","prefix314hypotenuse") + " not defined?)");
        }
    }

    public java.lang.String doubl1(java.lang.String inStrA) {
        // The overload-specific var wins: doubl1("ab") calls prefix314doubl1-String if it is bound
        // and prefix314doubl1 otherwise, so the plain function may receive Strings or Doubles.
        Object f = doubl1StringVar.isBound() ? doubl1StringVar.get() : null;
        if (f == null) {
            Object h = doubl1Var.isBound() ? doubl1Var.get() : null;
            if (h != null) {
                f = h;
            } else {
               throw new UnsupportedOperationException
               ("doubl1 (" + clojure.lang.Symbol.intern("clj-soap.test.core","prefix314doubl1") + " not defined?)");
            }
        }
        return (String)((clojure.lang.IFn)f).invoke(this, inStrA);
    }
    
    public java.lang.Double doubl1(java.lang.Double inA) {
        Object f = doubl1DoubleVar.isBound() ? doubl1DoubleVar.get() : null;
        if (f == null) {
            Object h = doubl1Var.isBound() ? doubl1Var.get() : null;
            if (h != null) {
                f = h;
            } else {
               throw new UnsupportedOperationException
               ("doubl1 (" + clojure.lang.Symbol.intern("clj-soap.test.core","prefix314doubl1") + " not defined?)");
            }
        }
        return (Double)((clojure.lang.IFn)f).invoke(this, inA);
    }
    
    public java.lang.Double doubl2(java.lang.Double inA) {
        // Same two-step lookup as doubl1, with the chosen function collected in g before the
        // single invoke below.
        Object e = doubl2DoubleVar.isBound() ? doubl2DoubleVar.get() : null;
        Object g = null;
        if (e == null) {
            Object f = doubl2Var.isBound() ? doubl2Var.get() : null;
            if (f != null)
               g = f;
            else throw new UnsupportedOperationException
            ("doubl2 (" + clojure.lang.Symbol.intern("clj-soap.test.core","prefix314doubl2") + " not defined?)");
        } else {
               g = e;
        }
        return (Double)((clojure.lang.IFn)g).invoke(this, inA);
    }
    
    public java.lang.String doubl2(java.lang.String inStrA) {
        Object e = doubl2StringVar.isBound() ? doubl2StringVar.get() : null;
        Object g = null;
        if (e == null) {
               Object f = doubl2Var.isBound() ? doubl2Var.get() : null;
               if (f != null)
                  g = f;
               else throw new UnsupportedOperationException
               ("doubl2 (" + clojure.lang.Symbol.intern("clj-soap.test.core","prefix314doubl2") + " not defined?)");
        } else {
               g = e;
        }
        return (String)((clojure.lang.IFn)g).invoke(this, inStrA);
    }

    // rethrows any throwable without having to declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no checked exception has to be
        // declared, and the erased cast lets the original throwable propagate as it is.
        throw (T) thrown;
    }
    
}
