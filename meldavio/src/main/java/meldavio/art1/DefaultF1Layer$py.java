/*
 * Defines DefaultF1Layer as a Python subclass of F1Layer in a Jython function table, using the
 * same scheme as the other class: the module body builds the class, and call_function routes each
 * method's PyCode index to its Java body. The layer keeps one attribute, x, which holds the last
 * output. getOutput either stores the input unchanged or stores its element-wise product with a
 * top-down weight vector, and it returns x. clear and the initializer both set x back to None.
 */
package meldavio.art1;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861855000L)
public class DefaultF1Layer$py extends PyFunctionTable implements PyRunnable {
    static DefaultF1Layer$py self;
    static PyString sourceFile;
    /**
     * Start value for the xrange loop in getOutput.
     */
    static PyInteger zero;
    static PyCode f$0;
    static PyCode DefaultF1Layer$1;
    static PyCode __init__$2;
    static PyCode getOutput$3;
    static PyCode clear$4;

    @Override
    public PyObject call_function(int funcId, PyFrame frame, ThreadState ts) {
        switch (funcId) {
        case 0:
            return this.f$0(frame);
        case 1:
            return this.DefaultF1Layer$1(frame);
        case 2:
            return this.__init__$2(frame);
        case 3:
            return this.getOutput$3(frame);
        case 4:
            return this.clear$4(frame);
        default:
            return null;
        }
    }

    /**
     * Module body: imports the name F1Layer from the module F1Layer, then uses it as the only base
     * class.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] fromlist = new String[] { "F1Layer" };
        PyObject[] imported = imp.importFrom("F1Layer", fromlist, frame, -1);
        frame.setlocal("F1Layer", imported[0]);
        frame.setline(3);
        PyObject[] bases = new PyObject[] { frame.getname("F1Layer") };
        PyObject layerClass = Py.makeClass("DefaultF1Layer", bases, DefaultF1Layer$1);
        frame.setlocal("DefaultF1Layer", layerClass);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body: sets __module__ and binds the three methods against the module globals; the
     * returned locals become the class dict.
     */
    public PyObject DefaultF1Layer$1(PyFrame frame) {
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(5);
        PyObject[] defaults = Py.EmptyObjects;
        PyObject function = new PyFunction(frame.f_globals, defaults, __init__$2, (PyObject) null);
        frame.setlocal("__init__", function);
        frame.setline(10);
        // None is looked up once, when the class is built, and becomes the default for the weights
        // argument of getOutput.
        defaults = new PyObject[] { frame.getname("None") };
        function = new PyFunction(frame.f_globals, defaults, getOutput$3, (PyObject) null);
        frame.setlocal("getOutput", function);
        frame.setline(19);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, clear$4, (PyObject) null);
        frame.setlocal("clear", function);
        return frame.getf_locals();
    }

    /**
     * Starts with no stored output, the same state that clear produces.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(6);
        frame.getlocal(0).__setattr__("x", frame.getglobal("None"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Arguments are (self, input, F2NodeTopDownWeights). The test is an identity check with is, so
     * any weights other than None, an empty tuple included, take the product branch.
     */
    public PyObject getOutput$3(PyFrame frame) {
        frame.setline(11);
        PyObject test = frame.getlocal(2)._is(frame.getglobal("None"));
        if (test.__nonzero__()) {
            frame.setline(12);
            // Without weights, the input object itself becomes the output, with no copy or tuple
            // conversion.
            frame.getlocal(0).__setattr__("x", frame.getlocal(1));
        } else {
            // x = tuple([input[i] * F2NodeTopDownWeights[i] for i in xrange(0, len(input))])
            frame.setline(14);
            PyObject tuple = frame.getglobal("tuple");
            PyObject list = new PyList();
            // Slot 3 holds the temporary list's append and slot 4 the index i, as named in
            // getOutputNames.
            frame.setlocal(3, list.__getattr__("append"));
            frame.setline(14);
            // Length comes from input only. Weights shorter than input raise IndexError, and extra
            // weights are ignored. Input (1, 0, 1) with weights (0.5, 1.0, 0.0) gives (0.5, 0.0,
            // 0.0).
            PyObject iterator = frame.getglobal("xrange")
                    .__call__(zero, frame.getglobal("len").__call__(frame.getlocal(1))).__iter__();
            while (true) {
                frame.setline(14);
                PyObject item = iterator.__iternext__();
                if (item == null) {
                    break;
                }
                frame.setlocal(4, item);
                frame.setline(14);
                frame.getlocal(3).__call__(frame.getlocal(1).__getitem__(frame.getlocal(4))
                        ._mul(frame.getlocal(2).__getitem__(frame.getlocal(4))));
            }
            frame.setline(14);
            // Removes the temporary append from the frame once the comprehension ends.
            frame.dellocal(3);
            frame.getlocal(0).__setattr__("x", tuple.__call__(list));
        }

        frame.setline(15);
        // Both branches leave the result in x, so it stays available until the next getOutput or
        // clear call.
        PyObject output = frame.getlocal(0).__getattr__("x");
        frame.f_lasti = -1;
        return output;
    }

    public PyObject clear$4(PyFrame frame) {
        frame.setline(20);
        // Resets the stored output to None.
        frame.getlocal(0).__setattr__("x", frame.getglobal("None"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Fills the static constants and PyCode objects that the dispatch needs; building another
     * instance overwrites them and self.
     */
    public DefaultF1Layer$py(String filename) {
        self = this;
        sourceFile = PyString.fromInterned(
                "/home/developer/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/art1/DefaultF1Layer.py");
        zero = Py.newInteger(0);
        f$0 = Py.newCode(0, new String[] {}, filename, "<module>", 0, false, false, self, 0, null, null, 0,
                0);
        DefaultF1Layer$1 = Py.newCode(0, new String[] {}, filename, "DefaultF1Layer", 3, false, false, self, 1,
                null, null, 0, 0);
        String[] initNames = new String[] { "self" };
        __init__$2 = Py.newCode(1, initNames, filename, "__init__", 5, false, false, self, 2, null, null, 0, 1);
        // The order of these names sets the slots read through getlocal: 0 self, 1 input, 2
        // weights, 3 append, 4 i.
        String[] getOutputNames = new String[] { "self", "input", "F2NodeTopDownWeights", "_[14_28]", "i" };
        getOutput$3 = Py.newCode(3, getOutputNames, filename, "getOutput", 10, false, false, self, 3, null, null, 0,
                1);
        String[] clearNames = new String[] { "self" };
        clear$4 = Py.newCode(1, clearNames, filename, "clear", 19, false, false, self, 4, null, null, 0, 1);
    }

    public PyCode getMain() {
        return f$0;
    }

    /**
     * Runs the module body, which defines the DefaultF1Layer class.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new DefaultF1Layer$py("meldavio/art1/DefaultF1Layer$py"), args);
    }
}
