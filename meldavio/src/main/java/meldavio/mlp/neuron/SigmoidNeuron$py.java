/*
 * Defines SigmoidNeuron, a Neuron subclass whose output is the logistic function stretched to run
 * from minValue to maxValue. __init__ runs Neuron's initializer on the instance and then stores
 * the two bounds. Both output methods read the bounds on every call, so changing the attributes
 * later changes every later result. applyOutputFunction and applyOutputDerivativeFunction each
 * evaluate math.exp(-value) afresh, and the derivative keeps the unscaled sigmoid in a local
 * before scaling it. The shared constants zero and one serve as the default bounds, and one is
 * also the 1 in both formulas.
 */
package meldavio.mlp.neuron;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class SigmoidNeuron$py extends PyFunctionTable implements PyRunnable {
    static SigmoidNeuron$py self;

    static PyString classDoc, sourcePath;
    static PyFloat zero, one;

    static PyCode moduleCode, classCode, initCode,
        applyOutputFunctionCode, applyOutputDerivativeFunctionCode;

    public SigmoidNeuron$py(String f) {
        self = this;
        classDoc = PyString.fromInterned(
            "\n        A neuron whose output is the sigmoid of its input sum,\n        scaled to [minValue, maxValue]\n    ");
        sourcePath = PyString.fromInterned("meldavio/mlp/neuron/SigmoidNeuron.py");
        zero = Py.newFloat(0.0);
        one = Py.newFloat(1.0);
        moduleCode = Py.newCode(0, new String[0], f, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[0], f, "SigmoidNeuron", 4, false, false, self, 1, null, null, 0, 0);
        // Three positional names; when the last two are left out, they take the defaults set in
        // the class body.
        initCode = Py.newCode(3, new String[] {"self", "minValue", "maxValue"}, f, "__init__", 10, false, false, self, 2, null, null, 0, 1);
        applyOutputFunctionCode = Py.newCode(2, new String[] {"self", "value"}, f, "applyOutputFunction", 15, false, false, self, 3, null, null, 0, 1);
        // Slot 2 holds s, the unscaled sigmoid of value.
        applyOutputDerivativeFunctionCode = Py.newCode(2, new String[] {"self", "value", "s"}, f, "applyOutputDerivativeFunction", 18, false, false, self, 4, null, null, 0, 1);
    }

    public PyObject moduleBody(PyFrame frame) {
        frame.setline(1);
        // math is bound in the module globals, where the methods find it through getglobal.
        frame.setlocal("math", imp.importOne("math", frame));
        frame.setline(2);
        String[] importedNames = new String[]{"Neuron"};
        frame.setlocal("Neuron", imp.importFrom("meldavio.mlp.neuron", importedNames, frame, -1)[0]);
        frame.setline(4);
        PyObject[] bases = {frame.getname("Neuron")};
        frame.setlocal("SigmoidNeuron", Py.makeClass("SigmoidNeuron", bases, classCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject SigmoidNeuron$1(PyFrame frame) {
        // Keeps a __module__ already in the namespace; otherwise it uses the module's __name__.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(8);
        frame.setlocal("__doc__", classDoc);
        frame.setline(10);
        // The sigmoid layers pass minValue and maxValue by keyword; 0.0 and 1.0 give the plain
        // logistic function.
        PyObject[] defaults = {zero, one};
        // The defaults are bound once, when the class body runs, so every instance shares these
        // two PyFloat objects as defaults.
        frame.setlocal("__init__", new PyFunction(frame.f_globals, defaults, initCode, (PyObject) null));
        frame.setline(15);
        frame.setlocal("applyOutputFunction", new PyFunction(frame.f_globals, Py.EmptyObjects, applyOutputFunctionCode, (PyObject) null));
        frame.setline(18);
        frame.setlocal("applyOutputDerivativeFunction", new PyFunction(frame.f_globals, Py.EmptyObjects, applyOutputDerivativeFunctionCode, (PyObject) null));
        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {
        frame.setline(11);
        // Calls the base initializer explicitly on the instance before the bounds are set.
        frame.getglobal("Neuron").__getattr__("__init__").__call__(frame.getlocal(0));
        frame.setline(12);
        frame.getlocal(0).__setattr__("minValue", frame.getlocal(1));
        frame.setline(13);
        // With minValue -1.0 and maxValue 1.0, for example, outputs lie between -1 and 1 and value
        // 0 maps to 0.
        frame.getlocal(0).__setattr__("maxValue", frame.getlocal(2));
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject applyOutputFunction$3(PyFrame frame) {
        // For a very negative value such as -1000, math.exp(-value) exceeds the float range and
        // Python's math.exp raises OverflowError. For a very positive value the exp term goes to 0
        // and the result goes to maxValue.
        frame.setline(16);
        // minValue + (maxValue - minValue) / (1 + exp(-value)). For example, value 0 gives the
        // middle of the range, 0.5 with the defaults.
        PyObject result = frame.getlocal(0).__getattr__("minValue")._add(frame.getlocal(0).__getattr__("maxValue")
            ._sub(frame.getlocal(0).__getattr__("minValue"))
            ._div(one._add(frame.getglobal("math").__getattr__("exp").__call__(frame.getlocal(1).__neg__()))));
        frame.f_lasti = -1;
        return result;
    }

    public PyObject applyOutputDerivativeFunction$4(PyFrame frame) {
        frame.setline(19);
        // s = 1 / (1 + exp(-value)) is the logistic in the range 0 to 1 before scaling; for value
        // 2 it is about 0.881.
        frame.setlocal(2, one._div(one._add(frame.getglobal("math").__getattr__("exp").__call__(frame.getlocal(1).__neg__()))));
        // With the defaults and value 2, s is about 0.881, so the result is about 1 * 0.881 *
        // 0.119, roughly 0.105.
        frame.setline(20);
        // (maxValue - minValue) * s * (1 - s), the derivative of applyOutputFunction at value.
        // With the defaults it peaks at 0.25 for value 0.
        PyObject result = frame.getlocal(0).__getattr__("maxValue")._sub(frame.getlocal(0).__getattr__("minValue"))
            ._mul(frame.getlocal(2))._mul(one._sub(frame.getlocal(2)));
        frame.f_lasti = -1;
        return result;
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new SigmoidNeuron$py("meldavio/mlp/neuron/SigmoidNeuron$py"), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(SigmoidNeuron$py.class);
    }

    /**
     * Indexes 0 to 4 match the order in which the constructor passes them to Py.newCode.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch(index) {
            case 0:
                return moduleBody(frame);
            case 1:
                return SigmoidNeuron$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return applyOutputFunction$3(frame);
            case 4:
                return applyOutputDerivativeFunction$4(frame);
            default:
                return null;
        }
    }
}
