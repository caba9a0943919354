/*
 * Defines the base class that genetic operators extend, whose operate must be replaced in each
 * subclass. The constructor builds a code object per body with its index and fills the shared
 * static fields. getMain gives the runtime the module body, which creates the class with object as
 * its only base, and call_function maps each index back to its Java method. Its __init__ accepts
 * only self and does nothing, so subclasses can call it through super without passing anything.
 */
package zaltano.operator;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;

@APIVersion(39) @MTime(1238863484000L)
public class GeneticOperator$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set once per construction and handed to each code object; a later construction replaces it
     * and every static field below.
     */
    static GeneticOperator$py self;
    static PyCode f$0;
    static PyCode GeneticOperator$1;
    static PyCode __init__$2;
    static PyCode operate$3;
    static PyString operateDoc;
    static PyString classDoc;
    static PyString notImplementedMessage;
    static PyString initDoc;
    static PyString sourcePath;

    /**
     * Module body: defines the abstract GeneticOperator class.
     */
    public PyObject f$0(PyFrame frame) {

        frame.setline(1);

        PyObject[] new_bases = new PyObject[] {frame.getname("object")};
        PyObject new_class = Py.makeClass("GeneticOperator", new_bases, GeneticOperator$1);
        frame.setlocal("GeneticOperator", new_class);

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body of GeneticOperator: defines __init__ and operate.
     */
    public PyObject GeneticOperator$1(PyFrame frame) {

        // Honours a __module__ already present in the namespace and otherwise takes the module's
        // __name__.
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) moduleName = frame.getname("__name__");
        frame.setlocal("__module__", moduleName);
        frame.setlocal("__doc__", classDoc);

        // class docstring
        frame.setline(6);

        frame.setline(8);

        // Py.EmptyObjects means no defaults, so both methods need every argument: __init__ only
        // self, operate self and the population.
        PyFunction __init__ = new PyFunction(frame.f_globals, Py.EmptyObjects, __init__$2, initDoc);
        frame.setlocal("__init__", __init__);

        frame.setline(19);

        PyFunction operate = new PyFunction(frame.f_globals, Py.EmptyObjects, operate$3, operateDoc);
        frame.setlocal("operate", operate);

        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {

        // method docstring
        frame.setline(14);

        frame.setline(15);

        // __init__ does nothing else, so an instance of this class gains no attributes from it.
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject operate$3(PyFrame frame) {

        // method docstring
        frame.setline(26);

        frame.setline(27);

        // Any call that reaches this definition, on the base class or on a subclass that does not
        // override operate, raises NotImplementedError with the stored message instead of
        // returning.
        throw Py.makeException(frame.getglobal("NotImplementedError").__call__(notImplementedMessage));
    }

    public GeneticOperator$py(java.lang.String inFilename) {
        self = this;

        String[] names = new String[] {"self"};
        // The number after self, here 2, is the index call_function uses to reach __init__$2; an
        // argument count of 1 means only self is accepted.
        __init__$2 = Py.newCode(1, names, inFilename, "__init__", 8, false, false, self, 2, null, null, 0, 1);

        names = new String[] {"self", "population"};
        // Index 3 routes to operate$3, and the argument count of 2 requires self and a population.
        operate$3 = Py.newCode(2, names, inFilename, "operate", 19, false, false, self, 3, null, null, 0, 1);

        names = new String[] {};
        GeneticOperator$1 = Py.newCode(0, names, inFilename, "GeneticOperator", 1, false, false, self, 1, null, null, 0, 0);

        names = new String[] {};
        f$0 = Py.newCode(0, names, inFilename, "<module>", 0, false, false, self, 0, null, null, 0, 0);

        operateDoc = PyString.fromInterned("\n            Execute the genetic operation in a given population\n\n            @author     Alex Doe\n            @param      object      population      The Population\n            @return     void\n        ");
        classDoc = PyString.fromInterned("\n        An abstract class to define the interfaces for a genetic operator\n\n        @author     Alex Doe\n    ");
        notImplementedMessage = PyString.fromInterned("You must implement the operate() method in GeneticOperator subclasses");
        initDoc = PyString.fromInterned("\n            Build the genetic operator\n\n            @author     Alex Doe\n            @param      void    void\n        ");
        sourcePath = PyString.fromInterned("/home/jdoe/work/workspace/jhepwork/jehep/macros/packages/zaltano/operator/GeneticOperator.py");
    }

    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        // Running this as a program only defines the class; nothing calls operate.
        Py.runMain(new GeneticOperator$py("zaltano/operator/GeneticOperator$py"), args);
    }

    /**
     * Dispatches a function-table index to the matching code body.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        // Indices 0 to 3 follow the constructor's code objects; an unknown index yields null.
        switch (index) {
            case 0:
                return f$0(frame);
            case 1:
                return GeneticOperator$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return operate$3(frame);
            default:
                return null;
        }
    }

}
