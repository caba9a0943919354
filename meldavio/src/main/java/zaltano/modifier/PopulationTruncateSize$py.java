/*
 * Defines, for the Jython runtime, a Python module whose class PopulationTruncateSize extends
 * GeneticPopulationModifier and cuts an oversized population down to a limit. The constructor
 * builds one PyCode per Python body and tags each with an index. The runtime passes that index to
 * call_function, which routes to the matching Java method, starting with the module body f$0 that
 * getMain returns. f$0 imports the names the class needs and builds the class from classBody,
 * whose method PopulationTruncateSize$1 binds __init__, the four accessors and modify into the
 * class namespace. Each method reads its arguments from numbered frame slots, in the order of its
 * PyCode's name list.
 */
package zaltano.modifier;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;

@APIVersion(39)
@MTime(1238863484000L)
public class PopulationTruncateSize$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor before any PyCode is made, since every code object is created with
     * this instance so it can call back into call_function.
     */
    static PopulationTruncateSize$py instance;
    /**
     * initDoc and modifyDoc become the __doc__ of __init__ and modify; classDoc is the class
     * docstring.
     */
    static PyString initDoc;
    static PyString modifyDoc;
    static PyString sourcePath;
    static PyString classDoc;
    /**
     * One code object per Python body; the integer given to newCode right after instance is the
     * index call_function switches on, from 0 for moduleBody to 7 for modify.
     */
    static PyCode moduleBody;
    static PyCode classBody;
    static PyCode init;
    static PyCode getMaxSize;
    static PyCode setMaxSize;
    static PyCode getChooser;
    static PyCode setChooser;
    static PyCode modify;

    /**
     * Runs the module's top-level statements: the three from-imports and the random import store
     * names in the module namespace, then the class is built and bound under its own name. Each
     * setline keeps the frame's reported Python line current for tracebacks.
     */
    public PyObject f$0(PyFrame f) {

        // 1
        f.setline(1);
        String[] populationNames = new String[]{"Population"};
        PyObject[] populationImport =
            org.python.core.imp.importFrom("zaltano",
                                           populationNames,
                                           f,
                                           -1);
        f.setlocal("Population", populationImport[0]);

        // 2
        f.setline(2);
        String[] modifierNames = new String[]{"GeneticPopulationModifier"};
        PyObject[] modifierImport =
            org.python.core.imp.importFrom("zaltano.modifier",
                                           modifierNames,
                                           f,
                                           -1);
        f.setlocal("GeneticPopulationModifier", modifierImport[0]);

        // 3
        f.setline(3);
        String[] chooserNames = new String[]{"SimpleRouletChooser"};
        PyObject[] chooserImport =
            org.python.core.imp.importFrom("zaltano.choose",
                                           chooserNames,
                                           f,
                                           -1);
        f.setlocal("SimpleRouletChooser", chooserImport[0]);

        // 4
        f.setline(4);
        PyObject randomModule =
            org.python.core.imp.importOne("random", f);
        f.setlocal("random", randomModule);

        // 6
        f.setline(6);

        PyObject[] bases = new PyObject[]{f.getname("GeneticPopulationModifier")};
        // Defines PopulationTruncateSize with GeneticPopulationModifier as its only base, using
        // classBody (index 1) for the body, which sets classDoc as its docstring.
        PyObject cls = Py.makeClass("PopulationTruncateSize", bases, classBody);

        f.setlocal("PopulationTruncateSize", cls);

        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Executes the class body in its own namespace frame; everything bound here becomes a class
     * attribute once getf_locals hands the namespace back to Py.makeClass.
     */
    public PyObject PopulationTruncateSize$1(PyFrame f) {

        // fall back to the module name when no __module__ is defined
        PyObject __module__ = f.f_locals.__finditem__("__module__");
        if (__module__ == null) {
            __module__ = f.getname("__name__");
        }
        f.setlocal("__module__", __module__);
        f.setlocal("__doc__", classDoc);

        // 11
        f.setline(11);

        // 13
        f.setline(13);

        // The default for chooser is one SimpleRouletChooser, built here once when the class body
        // runs, so every instance created without an explicit chooser shares that same object;
        // maxSize has no default and must be passed.
        f.setlocal("__init__", new org.python.core.PyFunction(f.f_globals,
                                                                        new PyObject[] {
                                                                        f.getname("SimpleRouletChooser").__call__()},
                                                                        init,
                                                                        initDoc));

        // 26
        f.setline(26);

        // The accessors get no defaults and no docstring, so only __init__ and modify carry a
        // __doc__.
        f.setlocal("getMaxSize", new org.python.core.PyFunction(f.f_globals,
                                                                          new PyObject[] {
                                                                          },
                                                                          getMaxSize));

        // 27
        f.setline(27);

        f.setlocal("setMaxSize", new org.python.core.PyFunction(f.f_globals,
                                                                          new PyObject[] {
                                                                          },
                                                                          setMaxSize));

        // 28
        f.setline(28);

        f.setlocal("getChooser", new org.python.core.PyFunction(f.f_globals,
                                                                          new PyObject[] {
                                                                          },
                                                                          getChooser));

        // 29
        f.setline(29);

        f.setlocal("setChooser", new org.python.core.PyFunction(f.f_globals,
                                                                          new PyObject[] {
                                                                          },
                                                                          setChooser));

        // 32
        f.setline(32);

        f.setlocal("modify", new org.python.core.PyFunction(f.f_globals,
                                                                      new PyObject[] {
                                                                      },
                                                                      modify,
                                                                      modifyDoc));

        return f.getf_locals();
    }

    /**
     * Slot 0 is self, 1 maxSize and 2 chooser, matching init's name list. The base initializer
     * runs before the two attributes are stored.
     */
    public PyObject __init__$2(PyFrame f) {

        // 19
        f.setline(19);

        // 20
        f.setline(20);

        // super and the class are both looked up as module globals on each call, so the class is
        // found by its module-level name PopulationTruncateSize.
        f.getglobal("super").__call__(f.getglobal("PopulationTruncateSize"),
                                      f.getlocal(0)).__getattr__("__init__").__call__();

        // 21
        f.setline(21);

        PyObject maxSize = f.getlocal(1);
        f.getlocal(0).__setattr__("maxSize", maxSize);

        // 22
        f.setline(22);

        PyObject chooser = f.getlocal(2);
        f.getlocal(0).__setattr__("chooser", chooser);

        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Plain accessors over self.maxSize and self.chooser; a setter takes effect on the next modify
     * call, because modify rereads both attributes each time.
     */
    public PyObject getMaxSize$3(PyFrame f) {

        // 26
        f.setline(26);

        PyObject maxSize = f.getlocal(0).__getattr__("maxSize");
        f.f_lasti = -1;
        return maxSize;
    }

    public PyObject setMaxSize$4(PyFrame f) {

        // 27
        f.setline(27);

        PyObject maxSize = f.getlocal(1);
        f.getlocal(0).__setattr__("maxSize", maxSize);

        f.f_lasti = -1;
        return Py.None;
    }

    public PyObject getChooser$5(PyFrame f) {

        // 28
        f.setline(28);

        PyObject chooser = f.getlocal(0).__getattr__("chooser");
        f.f_lasti = -1;
        return chooser;
    }

    public PyObject setChooser$6(PyFrame f) {

        // 29
        f.setline(29);

        PyObject chooser = f.getlocal(1);
        f.getlocal(0).__setattr__("chooser", chooser);

        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Slot 1 holds the population and slot 2 the chooser's result; the method always returns None.
     */
    public PyObject modify$7(PyFrame f) {

        // 39
        f.setline(39);

        // 40
        f.setline(40);

        // Truncation happens only when len(population) is strictly greater than maxSize: with
        // maxSize 100, a population of 120 is passed to chooser.choose(population, 100), while one
        // of exactly 100 or fewer is left untouched.
        if (f.getglobal("len").__call__(f.getlocal(1))._gt(f.getlocal(0).__getattr__("maxSize")).__nonzero__()) {

            // 41
            f.setline(41);

            PyObject newPopulation = f.getlocal(0).__getattr__("chooser").__getattr__("choose").__call__(f.getlocal(1),
                                                                                                    f.getlocal(0).__getattr__("maxSize"));
            f.setlocal(2, newPopulation);

            // 42
            f.setline(42);

            // The chromosomes of the chosen population are handed to the caller's population
            // through setChromossomes, so the object passed in is changed in place; newPopulation
            // itself is not kept past this call.
            f.getlocal(1).__getattr__("setChromossomes").__call__(f.getlocal(2).__getattr__("getChromossomes").__call__());
        }
        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Rebuilds every static field and points instance at this object; the assignment to instance
     * must come first, because each newCode call passes it. Inside this constructor the parameter
     * sourcePath shadows the static field, so this.sourcePath gets the interned path while the
     * code objects receive the constructor argument as their file name.
     */
    public PopulationTruncateSize$py(String sourcePath) {
        instance = this;
        classDoc = org.python.core.PyString.fromInterned("\n        A population truncate size operator\n\n        @author     Alex R Sample\n    ");
        this.sourcePath = org.python.core.PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/zaltano/modifier/PopulationTruncateSize.py");
        initDoc = org.python.core.PyString.fromInterned("\n            Build the genetic operator\n\n            @author     Alex R Sample\n            @param      integer maxSize     Max population size\n        ");
        modifyDoc = org.python.core.PyString.fromInterned("\n            Truncate the population to max size\n\n            @author     Alex R Sample\n            @param      object      population      The Population\n            @return     void\n        ");
        moduleBody = org.python.core.Py.newCode(0, new String[] {}, sourcePath, "<module>", 0, false, false, instance, 0, null, null, 0, 0);
        classBody = org.python.core.Py.newCode(0, new String[] {}, sourcePath, "PopulationTruncateSize", 6, false, false, instance, 1, null, null, 0, 0);
        init = org.python.core.Py.newCode(3, new String[] {"self", "maxSize", "chooser"}, sourcePath, "__init__", 13, false, false, instance, 2, null, null, 0, 1);
        getMaxSize = org.python.core.Py.newCode(1, new String[] {"self"}, sourcePath, "getMaxSize", 26, false, false, instance, 3, null, null, 0, 1);
        setMaxSize = org.python.core.Py.newCode(2, new String[] {"self", "maxSize"}, sourcePath, "setMaxSize", 27, false, false, instance, 4, null, null, 0, 1);
        getChooser = org.python.core.Py.newCode(1, new String[] {"self"}, sourcePath, "getChooser", 28, false, false, instance, 5, null, null, 0, 1);
        setChooser = org.python.core.Py.newCode(2, new String[] {"self", "chooser"}, sourcePath, "setChooser", 29, false, false, instance, 6, null, null, 0, 1);
        // modify declares two arguments but three names, so newPopulation is a plain local in slot
        // 2 rather than a parameter.
        modify = org.python.core.Py.newCode(2, new String[] {"self", "population", "newPopulation"}, sourcePath, "modify", 32, false, false, instance, 7, null, null, 0, 1);
    }

    /**
     * Returns the index 0 body, f$0, which the runtime executes as the module's top-level code.
     */
    public PyCode getMain() {
        return moduleBody;
    }

    /**
     * Runs the module as a script through Py.runMain, building a fresh instance that resets all
     * static code objects.
     */
    public static void main(String[] args) throws Exception {
        org.python.core.Py.runMain(new PopulationTruncateSize$py("zaltano/modifier/PopulationTruncateSize$py"), args);
    }

    /**
     * Routes a code object's index to its Java body; indexes 0 to 7 match the constructor's
     * newCode calls, and any other index returns Java null instead of a Python object.
     */
    public PyObject call_function(int index, PyFrame f, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(f);
            case 1:
                return PopulationTruncateSize$1(f);
            case 2:
                return __init__$2(f);
            case 3:
                return getMaxSize$3(f);
            case 4:
                return setMaxSize$4(f);
            case 5:
                return getChooser$5(f);
            case 6:
                return setChooser$6(f);
            case 7:
                return modify$7(f);
            default:
                return null;
        }
    }
}
