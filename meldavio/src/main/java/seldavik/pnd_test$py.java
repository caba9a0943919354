/*
 * Script that exercises the seldavik objects. It prints the package docstring and dir(), then
 * calls hplot with "scripting", 1 and 2 and binds the result as c1. It fills two pnd objects, p0
 * and p1, with the same seven rows and adds them. It prints p0, extracts column 2 of p0 as p00,
 * prints it, and passes p00.getH1D(100) to c1.draw. The constructor fills the static constants,
 * and f$0 runs the statements in order through call_function index 0. The order matters because
 * each later step looks up names such as c1, p0, p1 and p00 by name in the frame, and an earlier
 * step has to bind them first.
 */
package seldavik;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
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
public class pnd_test$py extends PyFunctionTable implements PyRunnable {
    static pnd_test$py self;
    static PyCode f$0;
    static PyString SOURCE_PATH;
    /**
     * These shared Python constants are created once per constructor call and reused by every row,
     * so the same ONE object appears in the first row of both p0 and p1.
     */
    static PyInteger TWO_HUNDRED_TWENTY_ONE;
    static PyInteger TWO_HUNDRED_TWENTY;
    static PyString SCRIPTING;
    static PyInteger TWENTY;
    static PyInteger NINETEEN;
    static PyInteger TWO_HUNDRED_ONE;
    static PyInteger TWO_HUNDRED;
    static PyInteger EIGHT;
    static PyInteger SEVEN;
    static PyInteger HUNDRED;
    static PyInteger SIX;
    static PyString TITLE;
    static PyInteger FIVE;
    static PyInteger FOUR;
    static PyInteger THREE;
    static PyInteger TWO;
    static PyInteger ONE;

    public PyObject call_function(int i, PyFrame pyframe, ThreadState threadstate) {
        switch (i) {
            default:
                return null;

            case 0:
                return f$0(pyframe, threadstate);
        }
    }

    // Module body of the pnd_test script
    public PyObject f$0(PyFrame pyframe, ThreadState threadstate) {
        pyframe.setline(3);
        String names[] = new String[1];
        names[0] = "Color";
        PyObject imported[] = imp.importFrom("java.awt", names, pyframe, -1);
        pyframe.setlocal("Color", imported[0]);
        pyframe.setline(4);
        // This star import brings hplot, pnd and the other names bound by the seldavik module into
        // this namespace. The hplot and pnd calls below look them up by bare name, so this import
        // must come before them.
        imp.importAll("seldavik", pyframe);
        pyframe.setline(5);
        // The star import binds the package's public names but not the package itself, so this
        // separate import is what lets the next lines read seldavik.__doc__.
        PyObject module = imp.importOne("seldavik", pyframe);
        pyframe.setlocal("seldavik", module);
        pyframe.setline(7);
        PyObject seldavikModule = pyframe.getname("seldavik");
        PyObject doc = seldavikModule.__getattr__("__doc__");
        Py.println(doc);
        pyframe.setline(8);
        // Called with no arguments, dir lists the frame's current names, so the printout shows
        // what the two seldavik imports bound.
        PyObject dirResult = pyframe.getname("dir").__call__(threadstate);
        Py.println(dirResult);
        pyframe.setline(11);
        // The result is stored as c1, and c1 then receives visible and auto here and draw at the
        // end of the script.
        PyObject canvas = pyframe.getname("hplot").__call__(threadstate, SCRIPTING, ONE, TWO);
        pyframe.setlocal("c1", canvas);
        pyframe.setline(12);
        PyObject visible = pyframe.getname("c1").__getattr__("visible");
        visible.__call__(threadstate);
        pyframe.setline(13);
        PyObject auto = pyframe.getname("c1").__getattr__("auto");
        auto.__call__(threadstate);
        pyframe.setline(15);
        // The seven add calls that follow each pass a new PyList. The row lengths are 3, 3, 4, 5,
        // 5, 5 and 5, so add receives lists of differing sizes.
        PyObject p0 = pyframe.getname("pnd").__call__(threadstate, TITLE);
        pyframe.setlocal("p0", p0);
        pyframe.setline(16);
        // The bound add method is looked up again on p0 before every call rather than kept, so
        // each call resolves add afresh through the frame name p0.
        PyObject current = pyframe.getname("p0").__getattr__("add");
        PyObject p0Row1[] = new PyObject[3];
        p0Row1[0] = ONE;
        p0Row1[1] = THREE;
        p0Row1[2] = FIVE;
        PyList p0List = new PyList(p0Row1);
        current.__call__(threadstate, p0List);
        pyframe.setline(17);
        current = pyframe.getname("p0").__getattr__("add");
        PyObject p0Row2[] = new PyObject[3];
        p0Row2[0] = SIX;
        p0Row2[1] = ONE;
        p0Row2[2] = SEVEN;
        p0List = new PyList(p0Row2);
        current.__call__(threadstate, p0List);
        pyframe.setline(18);
        current = pyframe.getname("p0").__getattr__("add");
        PyObject p0Row3[] = new PyObject[4];
        p0Row3[0] = SIX;
        p0Row3[1] = TWO;
        p0Row3[2] = SIX;
        p0Row3[3] = NINETEEN;
        p0List = new PyList(p0Row3);
        current.__call__(threadstate, p0List);
        pyframe.setline(19);
        current = pyframe.getname("p0").__getattr__("add");
        PyObject p0Row4[] = new PyObject[5];
        p0Row4[0] = FOUR;
        p0Row4[1] = NINETEEN;
        p0Row4[2] = FIVE;
        p0Row4[3] = TWENTY;
        p0Row4[4] = TWO_HUNDRED;
        p0List = new PyList(p0Row4);
        current.__call__(threadstate, p0List);
        pyframe.setline(20);
        current = pyframe.getname("p0").__getattr__("add");
        PyObject p0Row5[] = new PyObject[5];
        p0Row5[0] = TWO;
        p0Row5[1] = FIVE;
        p0Row5[2] = ONE;
        p0Row5[3] = TWENTY;
        p0Row5[4] = TWO_HUNDRED_ONE;
        p0List = new PyList(p0Row5);
        current.__call__(threadstate, p0List);
        pyframe.setline(21);
        current = pyframe.getname("p0").__getattr__("add");
        PyObject p0Row6[] = new PyObject[5];
        p0Row6[0] = FIVE;
        p0Row6[1] = TWO;
        p0Row6[2] = TWENTY;
        p0Row6[3] = TWENTY;
        p0Row6[4] = TWO_HUNDRED_TWENTY;
        p0List = new PyList(p0Row6);
        current.__call__(threadstate, p0List);
        pyframe.setline(22);
        current = pyframe.getname("p0").__getattr__("add");
        PyObject p0Row7[] = new PyObject[5];
        p0Row7[0] = SIX;
        p0Row7[1] = TWO;
        p0Row7[2] = EIGHT;
        p0Row7[3] = TWENTY;
        p0Row7[4] = TWO_HUNDRED_TWENTY_ONE;
        p0List = new PyList(p0Row7);
        current.__call__(threadstate, p0List);
        pyframe.setline(24);
        // p1 is built with the same title and then gets exactly the rows p0 got, in the same
        // order: [1,3,5], [6,1,7], [6,2,6,19], [4,19,5,20,200], [2,5,1,20,201], [5,2,20,20,220]
        // and [6,2,8,20,221].
        PyObject p1 = pyframe.getname("pnd").__call__(threadstate, TITLE);
        pyframe.setlocal("p1", p1);
        pyframe.setline(25);
        PyObject callee = pyframe.getname("p1").__getattr__("add");
        PyObject p1Row1[] = new PyObject[3];
        p1Row1[0] = ONE;
        p1Row1[1] = THREE;
        p1Row1[2] = FIVE;
        PyList p1List = new PyList(p1Row1);
        callee.__call__(threadstate, p1List);
        pyframe.setline(26);
        callee = pyframe.getname("p1").__getattr__("add");
        PyObject p1Row2[] = new PyObject[3];
        p1Row2[0] = SIX;
        p1Row2[1] = ONE;
        p1Row2[2] = SEVEN;
        p1List = new PyList(p1Row2);
        callee.__call__(threadstate, p1List);
        pyframe.setline(27);
        callee = pyframe.getname("p1").__getattr__("add");
        PyObject p1Row3[] = new PyObject[4];
        p1Row3[0] = SIX;
        p1Row3[1] = TWO;
        p1Row3[2] = SIX;
        p1Row3[3] = NINETEEN;
        p1List = new PyList(p1Row3);
        callee.__call__(threadstate, p1List);
        pyframe.setline(28);
        callee = pyframe.getname("p1").__getattr__("add");
        PyObject p1Row4[] = new PyObject[5];
        p1Row4[0] = FOUR;
        p1Row4[1] = NINETEEN;
        p1Row4[2] = FIVE;
        p1Row4[3] = TWENTY;
        p1Row4[4] = TWO_HUNDRED;
        p1List = new PyList(p1Row4);
        callee.__call__(threadstate, p1List);
        pyframe.setline(29);
        callee = pyframe.getname("p1").__getattr__("add");
        PyObject p1Row5[] = new PyObject[5];
        p1Row5[0] = TWO;
        p1Row5[1] = FIVE;
        p1Row5[2] = ONE;
        p1Row5[3] = TWENTY;
        p1Row5[4] = TWO_HUNDRED_ONE;
        p1List = new PyList(p1Row5);
        callee.__call__(threadstate, p1List);
        pyframe.setline(30);
        callee = pyframe.getname("p1").__getattr__("add");
        PyObject p1Row6[] = new PyObject[5];
        p1Row6[0] = FIVE;
        p1Row6[1] = TWO;
        p1Row6[2] = TWENTY;
        p1Row6[3] = TWENTY;
        p1Row6[4] = TWO_HUNDRED_TWENTY;
        p1List = new PyList(p1Row6);
        callee.__call__(threadstate, p1List);
        pyframe.setline(31);
        callee = pyframe.getname("p1").__getattr__("add");
        PyObject p1Row7[] = new PyObject[5];
        p1Row7[0] = SIX;
        p1Row7[1] = TWO;
        p1Row7[2] = EIGHT;
        p1Row7[3] = TWENTY;
        p1Row7[4] = TWO_HUNDRED_TWENTY_ONE;
        p1List = new PyList(p1Row7);
        callee.__call__(threadstate, p1List);
        pyframe.setline(34);
        // _add is the Python + operator, so the result depends on how pnd defines addition. It is
        // evaluated only after both objects hold all seven rows, and the result is bound as p2.
        PyObject sum = pyframe.getname("p1")._add(pyframe.getname("p0"));
        pyframe.setlocal("p2", sum);
        pyframe.setline(36);
        // toString is called explicitly and its return value is printed, rather than relying on
        // print's own conversion of p0.
        callee = pyframe.getname("p0").__getattr__("toString");
        PyObject result = callee.__call__(threadstate);
        Py.println(result);
        pyframe.setline(39);
        // getColumn receives the PyInteger 2, and the column object it returns is bound as p00 for
        // the printing and histogram steps below.
        callee = pyframe.getname("p0").__getattr__("getColumn");
        result = callee.__call__(threadstate, TWO);
        pyframe.setlocal("p00", result);
        pyframe.setline(43);
        callee = pyframe.getname("p00").__getattr__("toString");
        result = callee.__call__(threadstate);
        Py.println(result);
        pyframe.setline(45);
        callee = pyframe.getname("c1").__getattr__("draw");
        // c1.draw is looked up before p00.getH1D(100) is evaluated, and the histogram result is
        // then passed as draw's single argument.
        PyObject histogram = pyframe.getname("p00").__getattr__("getH1D").__call__(threadstate, HUNDRED);
        callee.__call__(threadstate, histogram);
        // Resetting f_lasti marks the frame as finished before the script returns None.
        pyframe.f_lasti = -1;
        return Py.None;
    }

    /**
     * Every static constant read by f$0 is assigned here. Because f$0 passes these statics
     * straight into PyLists and calls, it needs a constructed instance first.
     */
    public pnd_test$py(String s) {
        self = this;
        SOURCE_PATH = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/seldavik/pnd_test.py");
        TWO_HUNDRED_TWENTY_ONE = Py.newInteger(221);
        TWO_HUNDRED_TWENTY = Py.newInteger(220);
        SCRIPTING = PyString.fromInterned("scripting");
        TWENTY = Py.newInteger(20);
        NINETEEN = Py.newInteger(19);
        TWO_HUNDRED_ONE = Py.newInteger(201);
        TWO_HUNDRED = Py.newInteger(200);
        EIGHT = Py.newInteger(8);
        SEVEN = Py.newInteger(7);
        HUNDRED = Py.newInteger(100);
        SIX = Py.newInteger(6);
        TITLE = PyString.fromInterned("Example of PND");
        FIVE = Py.newInteger(5);
        FOUR = Py.newInteger(4);
        THREE = Py.newInteger(3);
        TWO = Py.newInteger(2);
        ONE = Py.newInteger(1);
        String varnames[] = new String[] {};
        // As in the package module, the 0 after self is the function index that call_function maps
        // to f$0.
        f$0 = Py.newCode(0, varnames, s, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String args[]) throws Exception {
        // main constructs the instance so the constants exist, then runs the script body with the
        // command-line arguments.
        Py.runMain(CodeLoader.createSimpleBootstrap(new pnd_test$py("seldavik/pnd_test$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        // Lets the runtime construct this class reflectively through its String constructor.
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(pnd_test$py.class);
    }
}
