/*
 * Defines a Python module for the Jython runtime. It has a class japlot that extends JaPlot from
 * jhplot, passing 800 and 600 to the JaPlot constructor, with helpers for drawing, range and
 * autorange, plus a demo that runs only when the module is executed as __main__. The constructor
 * must run first: it fills the shared static constants and builds one PyCode per function, each
 * tagged with an index. When the runtime invokes a PyCode it calls back into call_function with
 * that index, which dispatches to the matching Java method. f$0 is the module body, and it builds
 * the class by running japlot$1 as the class body, whose functions point at the remaining methods.
 */
package seldavik;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(39)
@MTime(1226367453000L)
public class japlot$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor to this instance and handed to every PyCode as the function table
     * that runs it; each new instance overwrites it.
     */
    static japlot$py module;
    /**
     * One code object per Python function, created by the constructor and mapped back to its
     * method by call_function through the indexes 0 to 8.
     */
    static PyCode f$0;
    static PyCode japlot$1;
    static PyCode __init__$2;
    static PyCode show$3;
    static PyCode __del__$4;
    static PyCode __str__$5;
    static PyCode __add__$6;
    static PyCode range$7;
    static PyCode auto$8;
    /**
     * Interned Python constants used by the functions below; all are assigned in the constructor,
     * so they are null until an instance exists.
     */
    static PyString filename;
    static PyString moduleDoc;
    static PyString author;
    static PyFloat version;
    static PyString nameCd;
    static PyString nameDraw;
    static PyString nameRange;
    static PyString nameAuto;
    static PyString nameClear;
    static PyString initDoc;
    static PyInteger int800;
    static PyInteger int600;
    static PyString showDoc;
    static PyString delDoc;
    static PyString addDoc;
    static PyString rangeDoc;
    static PyInteger int0;
    static PyString autoDoc;
    static PyInteger int1;
    static PyString mainName;
    static PyString testDoc;
    static PyString canvasTitle;
    static PyInteger int2;
    static PyString histTitle1;
    static PyInteger int200;
    static PyInteger intMinus5;
    static PyInteger int5;
    static PyString histTitle2;
    static PyInteger int500;
    static PyFloat float02;

    public PyObject f$0(PyFrame frame, ThreadState ts) {
        frame.setline(1);
        // Binds the three names from the jhplot package as module globals; JaPlot must be bound
        // before the class statement below reads it as the base.
        String[] names=new String[]{"JaPlot", "H1D", "P1D"};
        PyObject[] imported=imp.importFrom("jhplot", names, frame, -1);
        frame.setlocal("JaPlot", imported[0]);
        frame.setlocal("H1D", imported[1]);
        frame.setlocal("P1D", imported[2]);
        // the module docstring is evaluated but not stored
        frame.setline(9);
        // setline keeps the frame's current statement up to date so tracebacks report where a
        // failure happened.
        frame.setline(11);
        frame.setlocal("__author__", author);
        frame.setline(12);
        frame.setlocal("__version__", version);
        frame.setline(14);
        // An explicit __all__ limits a star import of this module to these five names: cd, draw,
        // range, auto and clear.
        PyObject allNames = new PyList(new PyObject[]{nameCd, nameDraw, nameRange, nameAuto, nameClear});
        frame.setlocal("__all__", allNames);
        frame.setline(16);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("JaPlot");
        // Runs japlot$1 as the class body and builds the class from the namespace it returns, with
        // JaPlot as its single base.
        PyObject japlotClass = Py.makeClass("japlot", bases, japlot$1);
        frame.setlocal("japlot", japlotClass);
        frame.setline(51);
        // The demo below runs only when the module is executed as the main program, not when it is
        // imported.
        PyObject isMain = frame.getname("__name__")._eq(mainName);
        if (isMain.__nonzero__()) {
            frame.setline(52);
            imported=imp.importFrom("java.awt", new String[]{"Color"}, frame, -1);
            frame.setlocal("Color", imported[0]);
            imported=imp.importFrom("java.util", new String[]{"Random"}, frame, -1);
            frame.setlocal("Random", imported[0]);
            frame.setline(53);
            // The star import from seldavik supplies hplot and h1d, which are looked up by name at
            // run time and raise a NameError if neither scope defines them.
            imp.importAll("seldavik", frame);
            frame.setline(55);
            // Creates the canvas c1 with the title scripting and the arguments 1 and 2, then makes
            // it visible.
            PyObject result = frame.getname("hplot").__call__(ts, canvasTitle, int1, int2);
            frame.setlocal("c1", result);
            frame.setline(56);
            frame.getname("c1").__getattr__("visible").__call__(ts);
            frame.setline(57);
            // Both histograms get the arguments 200, -5 and 5; only h1 is then given fill style 1
            // and the colour red.
            result = frame.getname("h1d").__call__(ts, histTitle1, int200, intMinus5, int5);
            frame.setlocal("h1", result);
            frame.setline(58);
            result = frame.getname("h1d").__call__(ts, histTitle2, int200, intMinus5, int5);
            frame.setlocal("h2", result);
            frame.setline(59);
            frame.getname("h1").__getattr__("j").__getattr__("setFill").__call__(ts, int1);
            frame.setline(60);
            frame.getname("h1").__getattr__("j").__getattr__("setColor").__call__(ts, frame.getname("Color").__getattr__("red"));
            frame.setline(61);
            result = frame.getname("Random").__call__(ts);
            frame.setlocal("rand", result);
            frame.setline(63);
            // Loops once for each of the 500 items of range(500); __iternext__ returns null when
            // the iterator is exhausted, which ends the loop.
            PyObject iterator = frame.getname("range").__call__(ts, int500).__iter__();
            while (true) {
                frame.setline(63);
                PyObject item = iterator.__iternext__();
                if (item == null) {
                    break;
                }
                frame.setlocal("i", item);
                frame.setline(64);
                // Each pass draws two separate Gaussian numbers: h1 gets one unchanged, and h2
                // gets the other scaled by 0.2, so a draw of 1.5 adds 0.3 to h2.
                frame.getname("h1").__getattr__("j").__getattr__("fill").__call__(ts, frame.getname("rand").__getattr__("nextGaussian").__call__(ts));
                frame.setline(65);
                PyObject fill = frame.getname("h2").__getattr__("j").__getattr__("fill");
                PyObject gaussian = frame.getname("rand").__getattr__("nextGaussian").__call__(ts);
                fill.__call__(ts, float02._mul(gaussian));
            }

            frame.setline(68);
            // h1 is rebound to the result of h1 + h2, as the histogram type defines addition.
            result = frame.getname("h1")._add(frame.getname("h2"));
            frame.setlocal("h1", result);
            frame.setline(70);
            // h2 is added to the value the first addition returns, not to c1 directly.
            result = frame.getname("c1")._add(frame.getname("h1"));
            result._add(frame.getname("h2"));
            frame.setline(73);
            // h1 is rebound to h1 * 2, and cd(1, 2) is called on c1 before the scaled histogram is
            // added to it.
            result = frame.getname("h1")._mul(int2);
            frame.setlocal("h1", result);
            frame.setline(74);
            frame.getname("c1").__getattr__("cd").__call__(ts, int1, int2);
            frame.setline(76);
            frame.getname("c1")._add(frame.getname("h1"));
        }

        // Setting f_lasti to -1 marks the frame as finished before returning None, as every
        // function here does.
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Runs the class body: each function is created with no defaults over the module globals and
     * stored in the body's locals, and the locals mapping is returned to become the class
     * namespace. __str__ is built with a null docstring.
     */
    public PyObject japlot$1(PyFrame frame, ThreadState ts) {
        frame.setlocal("__module__", frame.getname("__name__"));
        frame.setline(18);
        PyObject[] defaults = Py.EmptyObjects;
        PyFunction function = new PyFunction(frame.f_globals, defaults, __init__$2, initDoc);
        frame.setlocal("__init__", function);
        frame.setline(22);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, show$3, showDoc);
        frame.setlocal("show", function);
        frame.setline(27);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, __del__$4, delDoc);
        frame.setlocal("__del__", function);
        frame.setline(32);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, __str__$5, (PyObject)null);
        frame.setlocal("__str__", function);
        frame.setline(35);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, __add__$6, addDoc);
        frame.setlocal("__add__", function);
        frame.setline(40);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, range$7, rangeDoc);
        frame.setlocal("range", function);
        frame.setline(46);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, auto$8, autoDoc);
        frame.setlocal("auto", function);
        return frame.getf_locals();
    }

    /**
     * Forwards to JaPlot.__init__ with 800 and 600 inserted after the title, so japlot('t', 1, 2)
     * becomes JaPlot.__init__(self, 't', 800, 600, 1, 2). Locals 0 to 3 are self, title, n1 and
     * n2, in the slot order given to the code object.
     */
    public PyObject __init__$2(PyFrame frame, ThreadState ts) {
        frame.setline(19);
        frame.setline(20);
        PyObject superInit = frame.getglobal("JaPlot").__getattr__("__init__");
        PyObject[] args = new PyObject[]{frame.getlocal(0), frame.getlocal(1), int800, int600, frame.getlocal(2), frame.getlocal(3)};
        superInit.__call__(ts, args);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Makes the canvas visible, then calls setAutoRange with no argument.
     */
    public PyObject show$3(PyFrame frame, ThreadState ts) {
        frame.setline(23);
        frame.setline(24);
        frame.getlocal(0).__getattr__("visible").__call__(ts);
        frame.setline(25);
        frame.getlocal(0).__getattr__("setAutoRange").__call__(ts);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Closes the canvas when Python finalizes the object.
     */
    public PyObject __del__$4(PyFrame frame, ThreadState ts) {
        frame.setline(28);
        frame.setline(29);
        frame.getlocal(0).__getattr__("close").__call__(ts);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns whatever getTitle returns, so str() of the canvas gives its title.
     */
    public PyObject __str__$5(PyFrame frame, ThreadState ts) {
        frame.setline(33);
        PyObject title = frame.getlocal(0).__getattr__("getTitle").__call__(ts);
        frame.f_lasti = -1;
        return title;
    }

    /**
     * Draws the right operand with draw and returns self, so c + h1 + h2 draws both objects on c
     * and evaluates to c.
     */
    public PyObject __add__$6(PyFrame frame, ThreadState ts) {
        frame.setline(36);
        frame.setline(37);
        frame.getlocal(0).__getattr__("draw").__call__(ts, frame.getlocal(1));
        frame.setline(38);
        PyObject canvas = frame.getlocal(0);
        frame.f_lasti = -1;
        return canvas;
    }

    /**
     * Switches autorange off with 0, then passes the limits in the order xmin, xmax, ymin, ymax.
     * Returning self lets the result take part in further expressions, as in c.range(-5, 5, 0, 10)
     * + h.
     */
    public PyObject range$7(PyFrame frame, ThreadState ts) {
        frame.setline(41);
        frame.setline(42);
        frame.getlocal(0).__getattr__("setAutoRange").__call__(ts, int0);
        frame.setline(43);
        frame.getlocal(0).__getattr__("setRange").__call__(ts, frame.getlocal(1), frame.getlocal(2), frame.getlocal(3), frame.getlocal(4));
        frame.setline(44);
        PyObject canvas = frame.getlocal(0);
        frame.f_lasti = -1;
        return canvas;
    }

    /**
     * Turns autorange back on with 1; unlike range it returns None, so its result cannot be used
     * for further additions.
     */
    public PyObject auto$8(PyFrame frame, ThreadState ts) {
        frame.setline(47);
        frame.setline(48);
        frame.getlocal(0).__getattr__("setAutoRange").__call__(ts, int1);
        frame.f_lasti = -1;
        return Py.None;
    }

    // Creates the module constants and the code objects of its functions.
    public japlot$py(String __file__) {
        // module must be set before the code objects are built, since each one is handed this
        // instance as the table that runs it.
        module = this;
        showDoc = PyString.fromInterned("Show a canvas");
        testDoc = PyString.fromInterned(" TEST PROGRAM ");
        histTitle2 = PyString.fromInterned("ham2");
        int600 = Py.newInteger(600);
        addDoc = PyString.fromInterned("add a data object to the canvas and show it");
        nameAuto = PyString.fromInterned("auto");
        filename = PyString.fromInterned("/home/jdoe/work/workspace/jhepwork/jehep/macros/seldavik/japlot.py");
        int500 = Py.newInteger(500);
        histTitle1 = PyString.fromInterned("histogram1");
        canvasTitle = PyString.fromInterned("scripting");
        nameDraw = PyString.fromInterned("draw");
        nameRange = PyString.fromInterned("range");
        nameCd = PyString.fromInterned("cd");
        initDoc = PyString.fromInterned(" build a canvas ");
        nameClear = PyString.fromInterned("clear");
        intMinus5 = Py.newInteger(-5);
        autoDoc = PyString.fromInterned("Set autorange");
        int200 = Py.newInteger(200);
        author = PyString.fromInterned("J.Doe\"");
        mainName = PyString.fromInterned("__main__");
        int5 = Py.newInteger(5);
        rangeDoc = PyString.fromInterned("Set range in Xmin,Xmax,Ymin,Ymax");
        moduleDoc = PyString.fromInterned("\n\nBuild  the main JaPlot canvas\nJ.Doe (Example Lab)\n\n");
        int2 = Py.newInteger(2);
        int1 = Py.newInteger(1);
        version = Py.newFloat(1.0);
        delDoc = PyString.fromInterned("remove");
        int800 = Py.newInteger(800);
        float02 = Py.newFloat(0.2);
        int0 = Py.newInteger(0);
        String[] names;
        names = new String[0];
        // Each newCode call gives the argument count, the local names in slot order, the function
        // name, its starting source position and the index that call_function switches on. show$3
        // carries index 3, so running show ends in case 3.
        f$0 = Py.newCode(0, names, __file__, "<module>", 0, false, false, module, 0, null, null, 0, 4096);
        names = new String[0];
        japlot$1 = Py.newCode(0, names, __file__, "japlot", 16, false, false, module, 1, null, null, 0, 4096);
        names = new String[]{"self", "title", "n1", "n2"};
        __init__$2 = Py.newCode(4, names, __file__, "__init__", 18, false, false, module, 2, null, null, 0, 4097);
        names = new String[]{"self"};
        show$3 = Py.newCode(1, names, __file__, "show", 22, false, false, module, 3, null, null, 0, 4097);
        names = new String[]{"self"};
        __del__$4 = Py.newCode(1, names, __file__, "__del__", 27, false, false, module, 4, null, null, 0, 4097);
        names = new String[]{"self"};
        __str__$5 = Py.newCode(1, names, __file__, "__str__", 32, false, false, module, 5, null, null, 0, 4097);
        names = new String[]{"self", "x"};
        __add__$6 = Py.newCode(2, names, __file__, "__add__", 35, false, false, module, 6, null, null, 0, 4097);
        names = new String[]{"self", "xmin", "xmax", "ymin", "ymax"};
        range$7 = Py.newCode(5, names, __file__, "range", 40, false, false, module, 7, null, null, 0, 4097);
        names = new String[]{"self"};
        auto$8 = Py.newCode(1, names, __file__, "auto", 46, false, false, module, 8, null, null, 0, 4097);
    }

    public PyCode getMain() {
        return f$0;
    }

    /**
     * Builds an instance with a fixed file name and runs its module body as the main program, so
     * the demo branch executes with the command-line arguments.
     */
    public static void main(String[] args) throws Exception { Py.runMain(CodeLoader.createSimpleBootstrap(new japlot$py("seldavik/japlot$py").getMain()), args); }

    public static CodeBootstrap getCodeBootstrap() {
        // Returns a bootstrap that creates this class by reflection through its String
        // constructor.
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(japlot$py.class);
    }

    /**
     * Dispatches by the index stored in each PyCode; an index outside 0 to 8 returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index){
            case 0:
                return f$0(frame,ts);
            case 1:
                return japlot$1(frame,ts);
            case 2:
                return __init__$2(frame,ts);
            case 3:
                return show$3(frame,ts);
            case 4:
                return __del__$4(frame,ts);
            case 5:
                return __str__$5(frame,ts);
            case 6:
                return __add__$6(frame,ts);
            case 7:
                return range$7(frame,ts);
            case 8:
                return auto$8(frame,ts);
            default:
                return null;
        }
    }
}
