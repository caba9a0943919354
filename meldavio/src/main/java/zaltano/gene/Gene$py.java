/*
 * Defines zaltano.gene.Gene, the base gene class, built directly on object. Its value lives in the
 * instance attribute value, and every write to it goes through setValue, including the one in
 * __init__; subclasses override setValue to convert values. getValue reads the attribute, and copy
 * rebuilds a gene of the same class through the constructor. The module body f$0 builds the class
 * from the namespace Gene$1 fills in, and unlike the other gene modules it imports nothing.
 */
package zaltano.gene;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;

@APIVersion(39) @MTime(1238863484000L)
public class Gene$py extends PyFunctionTable implements PyRunnable {
    static Gene$py self;
    static PyString sourcePath;
    static PyString classDoc;
    static PyCode f$0;
    static PyCode Gene$1;
    static PyCode __init__$2;
    static PyCode getValue$3;
    static PyCode setValue$4;
    static PyCode copy$5;

    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        PyObject[] objects = new PyObject[] {frame.getname("object")};
        // Gene itself defines only __init__, getValue, setValue and copy; getRandomInstance and
        // mutate are given by subclasses such as NumericGene and BooleanGene.
        frame.setlocal("Gene", Py.makeClass("Gene", objects, Gene$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject Gene$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setline(2);
        frame.setlocal("__doc__", classDoc);
        frame.setline(8);
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, __init__$2, (PyObject) null));
        frame.setline(11);
        frame.setlocal("getValue", new PyFunction(frame.f_globals, Py.EmptyObjects, getValue$3, (PyObject) null));
        frame.setline(14);
        frame.setlocal("setValue", new PyFunction(frame.f_globals, Py.EmptyObjects, setValue$4, (PyObject) null));
        frame.setline(17);
        frame.setlocal("copy", new PyFunction(frame.f_globals, Py.EmptyObjects, copy$5, (PyObject) null));
        return frame.getf_locals();
    }

    /**
     * The value goes through setValue, so a subclass that converts values converts this one too.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(9);
        frame.getlocal(0).__getattr__("setValue").__call__(frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getValue$3(PyFrame frame) {
        frame.setline(12);
        // Returns the value as setValue left it, for example 3.0 for a DecimalGene built with 3.
        PyObject result = frame.getlocal(0).__getattr__("value");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject setValue$4(PyFrame frame) {
        frame.setline(15);
        // Stores the value unchanged. NumericGene and BooleanGene use this version, while
        // IntegerGene and DecimalGene replace it.
        frame.getlocal(0).__setattr__("value", frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * A new gene of the same class and value, so mutating the copy leaves this gene as it is.
     */
    public PyObject copy$5(PyFrame frame) {
        frame.setline(18);
        // Going through __class__ and the constructor reruns setValue, so the copy of an
        // IntegerGene holding 46 is again an IntegerGene holding 46.
        PyObject result = frame.getlocal(0).__getattr__("__class__").__call__(frame.getlocal(0).__getattr__("value"));
        frame.f_lasti = -1;
        return result;
    }

    public Gene$py(String s) {
        self = this;
        sourcePath = PyString.fromInterned("zaltano/gene/Gene.py");
        classDoc = PyString.fromInterned("\n        A gene: one value of a chromossome\n\n        Subclasses give getRandomInstance (a classmethod) and mutate (in place).\n    ");
        f$0 = Py.newCode(0, new String[0], s, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        Gene$1 = Py.newCode(0, new String[0], s, "Gene", 1, false, false, self, 1, null, null, 0, 0);
        // __init__ and setValue take self and value, getValue and copy take only self; each code
        // object's index matches its case in call_function.
        __init__$2 = Py.newCode(2, new String[] {"self", "value"}, s, "__init__", 8, false, false, self, 2, null, null, 0, 1);
        getValue$3 = Py.newCode(1, new String[] {"self"}, s, "getValue", 11, false, false, self, 3, null, null, 0, 1);
        setValue$4 = Py.newCode(2, new String[] {"self", "value"}, s, "setValue", 14, false, false, self, 4, null, null, 0, 1);
        copy$5 = Py.newCode(1, new String[] {"self"}, s, "copy", 17, false, false, self, 5, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] ss) throws Exception {
        Py.runMain(new Gene$py("zaltano/gene/Gene$py"), ss);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(Gene$py.class);
    }

    // Dispatches a code object index to its function body
    public PyObject call_function(int i, PyFrame frame, ThreadState ts) {
        switch (i) {
            case 0: return f$0(frame);
            case 1: return Gene$1(frame);
            case 2: return __init__$2(frame);
            case 3: return getValue$3(frame);
            case 4: return setValue$4(frame);
            case 5: return copy$5(frame);
            default: return null;
        }
    }
}
