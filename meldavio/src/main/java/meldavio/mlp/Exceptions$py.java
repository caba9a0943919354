/*
 * Defines an exception hierarchy on the Jython runtime: MLPException derives from Exception, and
 * InputSizeMissmatch, DataTypeMissmatch, WrongLayersOrganization and LayerUseException each derive
 * from MLPException. The module body creates the classes in that order, because each subclass
 * looks up its base by name when it is created. Every class body sets only __module__ and a
 * docstring, so the classes differ only in name and __doc__. The constructor fills the static
 * docstrings and code objects, and call_function dispatches each code object's index to its body.
 */
package meldavio.mlp;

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
@MTime(1238861856000L)
public class Exceptions$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor to the latest instance; the code objects refer to it so that their
     * bodies run through call_function.
     */
    static Exceptions$py self;
    /**
     * Docstrings, each assigned to one class's __doc__ inside that class's body.
     */
    static PyString inputSizeMissmatchDoc;
    static PyString layerUseExceptionDoc;
    static PyString sourceFile;
    static PyString mlpExceptionDoc;
    static PyString wrongLayersOrganizationDoc;
    static PyString dataTypeMissmatchDoc;
    /**
     * Code objects for the module body and the five class bodies, numbered 0 to 5 as call_function
     * expects.
     */
    static PyCode f$0;
    static PyCode MLPException$1;
    static PyCode InputSizeMissmatch$2;
    static PyCode DataTypeMissmatch$3;
    static PyCode WrongLayersOrganization$4;
    static PyCode LayerUseException$5;

    /**
     * Binds the five classes as module names. Because all four subclasses derive from
     * MLPException, an except clause for MLPException also catches each of them.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        PyObject[] mlpExceptionBases = new PyObject[1];
        mlpExceptionBases[0] = frame.getname("Exception");
        frame.setlocal("MLPException", Py.makeClass("MLPException", mlpExceptionBases, MLPException$1));
        frame.setline(9);
        PyObject[] inputSizeBases = new PyObject[1];
        // getname finds the MLPException bound just above; a subclass created before that binding
        // would fail this lookup.
        inputSizeBases[0] = frame.getname("MLPException");
        frame.setlocal("InputSizeMissmatch",
                Py.makeClass("InputSizeMissmatch", inputSizeBases, InputSizeMissmatch$2));
        frame.setline(17);
        PyObject[] dataTypeBases = new PyObject[1];
        dataTypeBases[0] = frame.getname("MLPException");
        frame.setlocal("DataTypeMissmatch",
                Py.makeClass("DataTypeMissmatch", dataTypeBases, DataTypeMissmatch$3));
        frame.setline(25);
        PyObject[] wrongLayersBases = new PyObject[1];
        wrongLayersBases[0] = frame.getname("MLPException");
        frame.setlocal("WrongLayersOrganization", Py.makeClass("WrongLayersOrganization", wrongLayersBases,
                WrongLayersOrganization$4));
        frame.setline(33);
        PyObject[] layerUseBases = new PyObject[1];
        layerUseBases[0] = frame.getname("MLPException");
        frame.setlocal("LayerUseException",
                Py.makeClass("LayerUseException", layerUseBases, LayerUseException$5));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * The body only sets __module__, falling back to __name__ when __module__ is absent, and
     * __doc__ from the docstring, so this class and its subclasses add no methods
     * and keep Exception's construction and message behaviour. The setline calls only update line
     * tracking for tracebacks.
     */
    public PyObject MLPException$1(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setlocal("__doc__", mlpExceptionDoc);
        frame.setline(6);
        frame.setline(7);
        return frame.getf_locals();
    }

    /**
     * Same shape as the MLPException body, differing only in the docstring it assigns.
     */
    public PyObject InputSizeMissmatch$2(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setlocal("__doc__", inputSizeMissmatchDoc);
        frame.setline(14);
        frame.setline(15);
        return frame.getf_locals();
    }

    /**
     * Adds no members, so raising this class takes Exception's arguments and message unchanged.
     */
    public PyObject DataTypeMissmatch$3(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setlocal("__doc__", dataTypeMissmatchDoc);
        frame.setline(22);
        frame.setline(23);
        return frame.getf_locals();
    }

    /**
     * Like its siblings, it ends by returning the frame's locals, which become the new class's
     * dictionary.
     */
    public PyObject WrongLayersOrganization$4(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setlocal("__doc__", wrongLayersOrganizationDoc);
        frame.setline(30);
        frame.setline(31);
        return frame.getf_locals();
    }

    public PyObject LayerUseException$5(PyFrame frame) {
        PyObject moduleName = frame.f_locals.__finditem__("__module__");
        if (moduleName == null) {
            moduleName = frame.getname("__name__");
        }
        frame.setlocal("__module__", moduleName);
        frame.setlocal("__doc__", layerUseExceptionDoc);
        frame.setline(38);
        frame.setline(39);
        return frame.getf_locals();
    }

    /**
     * Fills every static field; it must run before getMain or call_function, so that the
     * docstrings and code objects are not null.
     */
    public Exceptions$py(String filename) {
        self = this;
        inputSizeMissmatchDoc = PyString.fromInterned("\n        Missmatch between input size and number of neurons\n\n        @author     Alex Example\n    ");
        layerUseExceptionDoc = PyString.fromInterned("\n        Wrong use of a layer\n\n        @author     Alex Example\n    ");
        sourceFile = PyString.fromInterned("/home/developer/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/Exceptions.py");
        mlpExceptionDoc = PyString.fromInterned("\n        Base MLP Exception\n\n        @author     Alex Example\n    ");
        wrongLayersOrganizationDoc = PyString.fromInterned("\n        Wrong organization of layers\n\n        @author     Alex Example\n    ");
        dataTypeMissmatchDoc = PyString.fromInterned("\n        Missmatch between required datatypes\n\n        @author     Alex Example\n    ");
        // Each code object takes no arguments and records the index of its body, which
        // call_function switches on.
        f$0 = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        MLPException$1 = Py.newCode(0, new String[0], filename, "MLPException", 1, false, false, self, 1, null, null,
                0, 0);
        InputSizeMissmatch$2 = Py.newCode(0, new String[0], filename, "InputSizeMissmatch", 9, false, false, self, 2,
                null, null, 0, 0);
        DataTypeMissmatch$3 = Py.newCode(0, new String[0], filename, "DataTypeMissmatch", 17, false, false, self, 3,
                null, null, 0, 0);
        WrongLayersOrganization$4 = Py.newCode(0, new String[0], filename, "WrongLayersOrganization", 25, false, false,
                self, 4, null, null, 0, 0);
        LayerUseException$5 = Py.newCode(0, new String[0], filename, "LayerUseException", 33, false, false, self, 5,
                null, null, 0, 0);
    }

    /**
     * Returns the module body's code, which creates all five classes when the module loads.
     */
    public PyCode getMain() {
        return f$0;
    }

    /**
     * Runs the module body as a script under the name given to the constructor.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new Exceptions$py("meldavio/mlp/Exceptions$py"), args);
    }

    /**
     * Indexes 0 to 5 match those recorded by the constructor; any other index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(frame);
            case 1:
                return MLPException$1(frame);
            case 2:
                return InputSizeMissmatch$2(frame);
            case 3:
                return DataTypeMissmatch$3(frame);
            case 4:
                return WrongLayersOrganization$4(frame);
            case 5:
                return LayerUseException$5(frame);
            default:
                return null;
        }
    }
}
