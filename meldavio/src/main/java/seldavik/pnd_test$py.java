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

/**
 * The API level and source timestamp tell the Jython runtime which format this class follows and
 * whether it still matches its script.
 */
@APIVersion(39)
@MTime(1226367453000L)
public class pnd_test$py extends PyFunctionTable implements PyRunnable {
    /**
     * Holds the most recent instance; each construction overwrites it, and the code object passes
     * it as the function table.
     */
    static pnd_test$py self;
    static PyCode f$0;
    static PyString SOURCE_PATH;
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

    /**
     * Dispatches by the index stored in a code object. Only index 0 exists, the module body; any
     * other index returns null instead of raising.
     */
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
        // Level -1 allows both relative and absolute lookup. Only Color is bound in the frame.
        PyObject imported[] = imp.importFrom("java.awt", names, pyframe, -1);
        PyObject color = imported[0];
        pyframe.setlocal("Color", color);
        color = null;
        pyframe.setline(4);
        // This star import brings hplot, pnd and the other names bound by the seldavik module into
        // this namespace. Lines 78 and 88 look them up by bare name, so this import must come
        // before them.
        imp.importAll("seldavik", pyframe);
        pyframe.setline(5);
        PyObject module = imp.importOne("seldavik", pyframe);
        pyframe.setlocal("seldavik", module);
        color = null;
        pyframe.setline(7);
        PyObject seldavikModule = pyframe.getname("seldavik");
        PyObject doc = seldavikModule.__getattr__("__doc__");
        Py.println(doc);
        pyframe.setline(8);
        // This dir() call takes no argument, so it lists the names bound so far in the current
        // namespace, including everything the star import added.
        PyObject dirResult = pyframe.getname("dir").__call__(threadstate);
        Py.println(dirResult);
        pyframe.setline(11);
        // Every lookup below goes through the frame by name, so rebinding c1, p0 or p1 in the
        // namespace changes what these calls act on.
        PyObject canvas = pyframe.getname("hplot").__call__(threadstate, SCRIPTING, ONE, TWO);
        pyframe.setlocal("c1", canvas);
        canvas = null;
        pyframe.setline(12);
        PyObject visible = pyframe.getname("c1").__getattr__("visible");
        visible.__call__(threadstate);
        pyframe.setline(13);
        PyObject auto = pyframe.getname("c1").__getattr__("auto");
        auto.__call__(threadstate);
        pyframe.setline(15);
        PyObject p0 = pyframe.getname("pnd").__call__(threadstate, TITLE);
        pyframe.setlocal("p0", p0);
        p0 = null;
        pyframe.setline(16);
        // Rows have different lengths (3, 4, then 5 values), so pnd.add must accept rows of
        // varying size.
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
        // p1 gets exactly the same seven rows as p0, so p2 below combines two equal data sets.
        current = pyframe.getname("pnd").__call__(threadstate, TITLE);
        pyframe.setlocal("p1", current);
        current = null;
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
        callee = pyframe.getname("p1");
        PyObject result = pyframe.getname("p0");
        // _add is Python's + operator, so pnd must define addition. With the right operand p0 of
        // the same type, p1.__add__ is tried first.
        PyObject sum = callee._add(result);
        pyframe.setlocal("p2", sum);
        sum = null;
        pyframe.setline(36);
        callee = pyframe.getname("p0").__getattr__("toString");
        result = callee.__call__(threadstate);
        Py.println(result);
        pyframe.setline(39);
        callee = pyframe.getname("p0").__getattr__("getColumn");
        // Column index 2 takes the third value of each row, such as 5 from the row [1, 3, 5],
        // assuming the index starts at zero.
        result = callee.__call__(threadstate, TWO);
        pyframe.setlocal("p00", result);
        result = null;
        pyframe.setline(43);
        callee = pyframe.getname("p00").__getattr__("toString");
        result = callee.__call__(threadstate);
        Py.println(result);
        pyframe.setline(45);
        callee = pyframe.getname("c1").__getattr__("draw");
        result = pyframe.getname("p00").__getattr__("getH1D");
        // The argument 100 is passed to getH1D unchanged. The histogram it returns is handed
        // straight to the canvas.
        PyObject histogram = result.__call__(threadstate, HUNDRED);
        callee.__call__(threadstate, histogram);
        // f_lasti = -1 marks the frame as finished before the module returns None.
        pyframe.f_lasti = -1;
        return Py.None;
    }

    /**
     * Every constant must exist before f$0 runs, because the body reads these static fields
     * directly. The parameter s becomes the code object's file name.
     */
    public pnd_test$py(String s) {
        self = this;
        PyString path = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/seldavik/pnd_test.py");
        SOURCE_PATH = path;
        path = null;
        PyInteger value221 = Py.newInteger(221);
        TWO_HUNDRED_TWENTY_ONE = value221;
        value221 = null;
        PyInteger value220 = Py.newInteger(220);
        TWO_HUNDRED_TWENTY = value220;
        value220 = null;
        PyString scripting = PyString.fromInterned("scripting");
        SCRIPTING = scripting;
        scripting = null;
        PyInteger value20 = Py.newInteger(20);
        TWENTY = value20;
        value20 = null;
        PyInteger value19 = Py.newInteger(19);
        NINETEEN = value19;
        value19 = null;
        PyInteger value201 = Py.newInteger(201);
        TWO_HUNDRED_ONE = value201;
        value201 = null;
        PyInteger value200 = Py.newInteger(200);
        TWO_HUNDRED = value200;
        value200 = null;
        PyInteger value8 = Py.newInteger(8);
        EIGHT = value8;
        value8 = null;
        PyInteger value7 = Py.newInteger(7);
        SEVEN = value7;
        value7 = null;
        PyInteger value100 = Py.newInteger(100);
        HUNDRED = value100;
        value100 = null;
        PyInteger value6 = Py.newInteger(6);
        SIX = value6;
        value6 = null;
        PyString title = PyString.fromInterned("Example of PND");
        TITLE = title;
        title = null;
        PyInteger value5 = Py.newInteger(5);
        FIVE = value5;
        value5 = null;
        PyInteger value4 = Py.newInteger(4);
        FOUR = value4;
        value4 = null;
        PyInteger value3 = Py.newInteger(3);
        THREE = value3;
        value3 = null;
        PyInteger value2 = Py.newInteger(2);
        TWO = value2;
        value2 = null;
        PyInteger value1 = Py.newInteger(1);
        ONE = value1;
        value1 = null;
        String varnames[] = new String[] {};
        // The code object takes zero arguments, is named "<module>" and is bound to this table
        // with function index 0, the only case call_function handles.
        PyCode code = Py.newCode(0, varnames, s, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
        f$0 = code;
        code = null;
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String args[]) throws Exception {
        // Builds an instance with a fixed name and runs its module body as a script, passing the
        // command-line arguments.
        Py.runMain(CodeLoader.createSimpleBootstrap(new pnd_test$py("seldavik/pnd_test$py").getMain()), args);
    }

    /**
     * The runtime creates the instance by reflection through the one-String constructor, so that
     * constructor's signature must not change.
     */
    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(pnd_test$py.class);
    }
}
