/*
 * Implements a Python `Neuron` class on the Jython runtime as a table of function bodies. The
 * constructor builds one code object per body and gives each the index that `call_function`
 * switches on. `moduleBody` imports `random` and `InputSizeMissmatch` and then builds `Neuron`
 * from `classCode`, whose body binds every method. Each instance keeps input and output synapse
 * lists, a bias, the last weight delta, and four values cached per pass. `activate` must run
 * before `backwardActivate`, since the backward step reads the `actualInputSum` the forward step
 * stored; `clear` resets those four cached values to None between passes.
 */
package meldavio.mlp.neuron;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyException;
import org.python.core.PyFloat;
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
@MTime(1238861856000L)
public class Neuron$py extends PyFunctionTable implements PyRunnable {
    /**
     * Holds the most recently constructed table; the constructor sets it before building any code
     * object, and each code object receives it as the table it dispatches back into.
     */
    static Neuron$py self;

    /**
     * Interned Python strings: the `...Doc` values become the methods' `__doc__` and the class
     * doc, while the two `...Message` values are `%s` templates that the abstract methods fill
     * with the neuron.
     */
    static PyString getInputSynapsesDoc, getOutputSynapsesDoc, getOutputDoc, setOutputSynapsesDoc,
        initDoc, classDoc, sourcePath, adjustWeightsDoc, applyOutputFunctionDoc, getSkelDoc,
        addOutputSynapseDoc, getActualBackwardInputSumDoc, setBiasDoc, clearDoc, getBackwardOutputDoc,
        addInputSynapseDoc, getLastWeightDeltaDoc, setInputSynapsesDoc, disconnectDoc, getActualInputSumDoc,
        applyOutputDerivativeFunctionDoc, activateDoc, applyOutputDerivativeMessage, applyOutputFunctionMessage, getBiasDoc;
    /**
     * Shared Python number constants: `zero` seeds `lastWeightDelta`, `one` scales the bias in
     * `activate`, and `two` is used in the bias formula in `__init__`.
     */
    static PyInteger zero, one, two;
    /**
     * Used only by `__init__` to spread the random starting bias over a range centred on zero.
     */
    static PyFloat half, negHalf;

    /**
     * Code object for the module's top level, run through index 0 and returned by `getMain`.
     */
    static PyCode moduleCode;
    /**
     * `classCode` runs the class body (index 1) that binds every method; `initCode` and
     * `disconnectCode` are indices 2 and 3.
     */
    static PyCode classCode, initCode,
        disconnectCode;
    /**
     * One code object per remaining method, including the two generator bodies used by `activate`
     * and `backwardActivate`; each pairs with the same-numbered `$N` method through
     * `call_function`.
     */
    static PyCode setInputSynapsesCode, setOutputSynapsesCode,
        addInputSynapseCode, addOutputSynapseCode,
        getInputSynapsesCode, getOutputSynapsesCode,
        applyOutputFunctionCode, applyOutputDerivativeFunctionCode,
        activateCode, activateGenexprCode, backwardActivateCode, backwardActivateGenexprCode,
        getOutputCode, getBackwardOutputCode,
        getBiasCode, setBiasCode, adjustWeightsCode,
        getLastWeightDeltaCode, getActualInputSumCode, getActualBackwardInputSumCode, clearCode,
        getSkelCode;

    /**
     * Builds every constant and code object once; `f` is the file name recorded in each code
     * object. `self` is assigned first because every `Py.newCode` call below passes it as the
     * table to dispatch into.
     */
    public Neuron$py(String f) {
        self = this;
        getInputSynapsesDoc = PyString.fromInterned(
            "\n            Returns the list of input synapses\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     list    The list of input Synapse objects\n        ");

        getOutputDoc = PyString.fromInterned(
            "\n            Gets the output of this neuron for a given input\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     float   The total output for the input\n        ");

        // The `%s` is filled with the neuron itself by `_mod` in `applyOutputDerivativeFunction`,
        // so the error text includes the neuron's string form.
        applyOutputDerivativeMessage = PyString.fromInterned(
            "applyOutputDerivativeFunction must be implemented in subclasses of Neuron [%s]");
        setOutputSynapsesDoc = PyString.fromInterned(
            "\n            Set the list of output synapses\n\n            @author     Jordan Q Sample\n            @param      list    outputSynapses   The list of Synapse objects\n            @return     void\n        ");
        initDoc = PyString.fromInterned(
            "\n            Build a neuron\n\n            @author     Jordan Q Sample\n            @param      object  inputSynapses   The input synapse object\n            @param      object  outputSynapses  The output synapse object\n        ");
        classDoc = PyString.fromInterned(
            "\n        A neuron unit\n\n        @author     Jordan Q Sample\n    ");

        sourcePath = PyString.fromInterned(
            "/home/user/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/neuron/Neuron.py");
        adjustWeightsDoc = PyString.fromInterned(
            "\n            Adjust the weights of every input synapse and the bias,\n            given a deltaWeight\n\n            @author     Jordan Q Sample\n            @param      float   deltaWeight     The delta to be used\n            @return     void\n        ");

        applyOutputFunctionDoc = PyString.fromInterned(
            "\n            (abstract) Apply a function to the input value.\n\n            This function must be implemented in subclasses of\n            Neuron and the math function must implement what is\n            needed to be used in a MLP network\n\n            @author     Jordan Q Sample\n            @param      float   value   The input value for the neuron\n            @return     float   The output\n        ");

        getSkelDoc = PyString.fromInterned(
            "\n            Returns a copy of this neuron structure\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     object  A skeleton :P\n        ");

        addOutputSynapseDoc = PyString.fromInterned(
            "\n            Add an output synapse to this neuron\n\n            @author     Jordan Q Sample\n            @param      object  outputSynapse an output synapse object\n            @return     void\n        ");

        getActualBackwardInputSumDoc = PyString.fromInterned(
            "\n            Returns the sum of actual backward inputs\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     float   The backward inputs sum\n        ");

        setBiasDoc = PyString.fromInterned(
            "\n            Define the neuron bias\n\n            @author       Jordan Q Sample\n            @param        float   bias    The neuron bias\n            @return       void\n        ");

        clearDoc = PyString.fromInterned(
            "\n            Clear the activations for this neuron\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     void\n        ");

        getBackwardOutputDoc = PyString.fromInterned(
            "\n            Returns the actual backward output\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     float   The actual backward output\n        ");

        addInputSynapseDoc = PyString.fromInterned(
            "\n            Add an input synapse to the neuron\n\n            @author     Jordan Q Sample\n            @param      object  inputSynapse    The input synapse for this neuron\n            @return     void\n        ");

        getLastWeightDeltaDoc = PyString.fromInterned(
            "\n            Returns the last weight ajust factor\n            (usefull for momentum, for example)\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     float   The last weightDelta applyed\n        ");

        setInputSynapsesDoc = PyString.fromInterned(
            "\n            Set the list of input synapses\n\n            @author     Jordan Q Sample\n            @param      list    inputSynapses   The list of Synapse objects\n            @return     void\n        ");

        disconnectDoc = PyString.fromInterned(
            "\n            Disconnect connections of this neuron\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     void\n        ");

        getActualInputSumDoc = PyString.fromInterned(
            "\n            Returns sum of all actual input to this neuron\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     float   The som of this inputs\n        ");

        applyOutputDerivativeFunctionDoc = PyString.fromInterned(
            "\n            (abstract) Apply the derivative function to the input value\n\n            This function must be implemented in subclasses fo Neuron\n\n            @author     Jordan Q Sample\n            @param      float   value   The input value for the neuron\n            @return     float   The output\n        ");

        activateDoc = PyString.fromInterned(
            "\n            Activate a neuron\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     void\n        ");

        applyOutputFunctionMessage = PyString.fromInterned(
            "applyOutputFunction must be implemented in subclasses of Neuron [%s]");
        getBiasDoc = PyString.fromInterned(
            "\n            Returns the neuron's bias\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     float   The actual neuron's bias\n        ");

        two = Py.newInteger(2);
        one = Py.newInteger(1);
        getOutputSynapsesDoc = PyString.fromInterned(
            "\n            Returns the list of output synapses\n\n            @author     Jordan Q Sample\n            @param      void    void\n            @return     list    The list of input Synapse objects\n        ");

        half = Py.newFloat(0.5);
        negHalf = Py.newFloat(-0.5);
        zero = Py.newInteger(0);
        String[] names0v = {};
        // In each `Py.newCode` call the first number is the argument count, the string array names
        // the local slots, and the integer just after `self` is the index `call_function` uses to
        // reach the body.
        moduleCode = Py.newCode(0, names0v, f, "<module>", 0, false, false, self, 0, null, null, 0, 0);

        String[] names1v = {};
        classCode = Py.newCode(0, names1v, f, "Neuron", 4, false, false, self, 1, null, null, 0, 0);

        String[] names2v = {"self"};
        initCode = Py.newCode(1, names2v, f, "__init__", 11, false, false, self, 2, null, null, 0, 1);

        String[] names3v = {"self"};
        disconnectCode = Py.newCode(1, names3v, f, "disconnect", 31, false, false, self, 3, null, null, 0, 1);

        String[] names4v = {"self", "inputSynapses"};
        setInputSynapsesCode = Py.newCode(2, names4v, f, "setInputSynapses", 44, false, false, self, 4, null, null, 0, 1);

        String[] names5v = {"self", "outputSynapses"};
        setOutputSynapsesCode = Py.newCode(2, names5v, f, "setOutputSynapses", 56, false, false, self, 5, null, null, 0, 1);

        String[] names6v = {"self", "inputSynapse"};
        addInputSynapseCode = Py.newCode(2, names6v, f, "addInputSynapse", 68, false, false, self, 6, null, null, 0, 1);

        String[] names7v = {"self", "outputSynapse"};
        addOutputSynapseCode = Py.newCode(2, names7v, f, "addOutputSynapse", 80, false, false, self, 7, null, null, 0, 1);

        String[] names8v = {"self"};
        getInputSynapsesCode = Py.newCode(1, names8v, f, "getInputSynapses", 92, false, false, self, 8, null, null, 0, 1);

        String[] names9v = {"self"};
        getOutputSynapsesCode = Py.newCode(1, names9v, f, "getOutputSynapses", 104, false, false, self, 9, null, null, 0, 1);

        String[] names10v = {"self", "value"};
        applyOutputFunctionCode = Py.newCode(2, names10v, f, "applyOutputFunction", 116, false, false, self, 10, null, null, 0, 1);

        String[] names11v = {"self", "value"};
        applyOutputDerivativeFunctionCode = Py.newCode(2, names11v, f, "applyOutputDerivativeFunction", 132, false, false, self, 11, null, null, 0, 1);

        String[] names12v = {"self", "totalInput", "_(154_25)"};
        // Takes only `self`, but reserves extra local slots: slot 1 receives the computed input
        // sum before it is stored on the instance.
        activateCode = Py.newCode(1, names12v, f, "activate", 146, false, false, self, 12, null, null, 0, 1);

        String[] names13v = {"_(x)", "i"};
        // Local slot 0 holds the iterator passed in by `activate`; slot 1 holds the current
        // synapse while its value is produced.
        activateGenexprCode = Py.newCode(1, names13v, f, "<genexpr>", 154, false, false, self, 13, null, null, 0, 33);

        String[] names14v = {"self", "totalInput", "_(169_25)"};
        // Same slot layout as `activateCode`; slot 1 receives the backward sum gathered from the
        // output synapses.
        backwardActivateCode = Py.newCode(1, names14v, f, "backwardActivate", 160, false, false, self, 14, null, null, 0, 1);

        String[] names15v = {"_(x)", "i"};
        backwardActivateGenexprCode = Py.newCode(1, names15v, f, "<genexpr>", 169, false, false, self, 15, null, null, 0, 33);

        String[] names16v = {"self"};
        getOutputCode = Py.newCode(1, names16v, f, "getOutput", 176, false, false, self, 16, null, null, 0, 1);

        String[] names17v = {"self"};
        getBackwardOutputCode = Py.newCode(1, names17v, f, "getBackwardOutput", 190, false, false, self, 17, null, null, 0, 1);

        String[] names18v = {"self"};
        getBiasCode = Py.newCode(1, names18v, f, "getBias", 204, false, false, self, 18, null, null, 0, 1);

        String[] names19v = {"self", "bias"};
        setBiasCode = Py.newCode(2, names19v, f, "setBias", 217, false, false, self, 19, null, null, 0, 1);

        String[] names20v = {"self", "deltaWeight", "inp"};
        adjustWeightsCode = Py.newCode(2, names20v, f, "adjustWeights", 229, false, false, self, 20, null, null, 0, 1);

        String[] names21v = {"self"};
        getLastWeightDeltaCode = Py.newCode(1, names21v, f, "getLastWeightDelta", 246, false, false, self, 21, null, null, 0, 1);

        String[] names22v = {"self"};
        getActualInputSumCode = Py.newCode(1, names22v, f, "getActualInputSum", 259, false, false, self, 22, null, null, 0, 1);

        String[] names23v = {"self"};
        getActualBackwardInputSumCode = Py.newCode(1, names23v, f, "getActualBackwardInputSum", 273, false, false, self, 23, null, null, 0, 1);

        String[] names24v = {"self"};
        clearCode = Py.newCode(1, names24v, f, "clear", 287, false, false, self, 24, null, null, 0, 1);

        String[] names25v = {"self"};
        getSkelCode = Py.newCode(1, names25v, f, "getSkel", 302, false, false, self, 25, null, null, 0, 1);
    }

    /**
     * Calls the instance's class with no arguments, so the result is a fresh instance of the same
     * class, subclasses included. With `Neuron`'s own constructor it gets new empty synapse lists,
     * cleared caches and a newly drawn random bias, so no connections or learned bias carry over;
     * a subclass constructor that requires arguments would make this call fail.
     */
    public PyObject getSkel$25(PyFrame frame) {
        frame.setline(309);
        PyString docString = getSkelDoc;
        frame.setline(310);
        PyObject skeleton = frame.getlocal(0).__getattr__("__class__").__call__();
        frame.f_lasti = -1;
        return skeleton;
    }

    /**
     * Resets only the four per-pass values to None. Bias, `lastWeightDelta` and both synapse lists
     * are kept, so the neuron stays wired and trained; after this call `getOutput` and
     * `getBackwardOutput` return None until the next `activate` and `backwardActivate`.
     */
    public PyObject clear$24(PyFrame frame) {
        frame.setline(294);
        PyString docString = clearDoc;
        frame.setline(295);
        frame.getlocal(0).__setattr__("actualInputSum", frame.getglobal("None"));
        frame.setline(296);
        frame.getlocal(0).__setattr__("actualActivation", frame.getglobal("None"));
        frame.setline(297);
        frame.getlocal(0).__setattr__("actualBackwardInputSum", frame.getglobal("None"));
        frame.setline(298);
        frame.getlocal(0).__setattr__("actualBackwardActivation", frame.getglobal("None"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the backward sum cached by the last `backwardActivate`, or None after construction
     * or `clear`.
     */
    public PyObject getActualBackwardInputSum$23(PyFrame frame) {
        frame.setline(280);
        PyString docString = getActualBackwardInputSumDoc;
        frame.setline(283);
        PyObject result = frame.getlocal(0).__getattr__("actualBackwardInputSum");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Returns the weighted input sum plus bias cached by the last `activate`, or None after
     * construction or `clear`.
     */
    public PyObject getActualInputSum$22(PyFrame frame) {
        frame.setline(266);
        PyString docString = getActualInputSumDoc;
        frame.setline(269);
        PyObject result = frame.getlocal(0).__getattr__("actualInputSum");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Returns the delta given to the most recent `adjustWeights` call, or the integer 0 if it has
     * never been called.
     */
    public PyObject getLastWeightDelta$21(PyFrame frame) {
        frame.setline(254);
        PyString docString = getLastWeightDeltaDoc;
        frame.setline(255);
        PyObject result = frame.getlocal(0).__getattr__("lastWeightDelta");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Records the delta first, then hands the same delta to every input synapse's `adjustWeight`
     * and finally adds it to the bias. With no input synapses only the bias moves; for example,
     * bias 0.2 and delta 0.05 give a bias of 0.25.
     */
    public PyObject adjustWeights$20(PyFrame frame) {
        frame.setline(237);
        PyString docString = adjustWeightsDoc;
        frame.setline(239);
        // Stored before any synapse is touched, so `getLastWeightDelta` already reports this delta
        // even if one of the `adjustWeight` calls below raises.
        frame.getlocal(0).__setattr__("lastWeightDelta", frame.getlocal(1));
        frame.setline(240);
        PyObject iterator = frame.getlocal(0).__getattr__("inputSynapses").__iter__();
        while (true) {
            frame.setline(240);
            PyObject inputSynapse;
            if ((inputSynapse = iterator.__iternext__()) == null) {
                break;
            }
            frame.setlocal(2, inputSynapse);
            frame.setline(241);
            frame.getlocal(2).__getattr__("adjustWeight").__call__(frame.getlocal(1));
        }

        frame.setline(242);
        PyObject neuron = frame.getlocal(0);
        PyObject bias = neuron.__getattr__("bias");
        // `_iadd` on a Python float yields a new float rather than changing the old one, so the
        // result must be written back to `bias` for the change to stick.
        neuron.__setattr__("bias", bias._iadd(frame.getlocal(1)));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Replaces the bias outright; the next `activate` uses it, and later `adjustWeights` calls add
     * their deltas to this value.
     */
    public PyObject setBias$19(PyFrame frame) {
        frame.setline(224);
        PyString docString = setBiasDoc;
        frame.setline(225);
        frame.getlocal(0).__setattr__("bias", frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the current bias: the random start from `__init__`, as changed by `setBias` and
     * `adjustWeights`.
     */
    public PyObject getBias$18(PyFrame frame) {
        frame.setline(211);
        PyString docString = getBiasDoc;
        frame.setline(212);
        PyObject result = frame.getlocal(0).__getattr__("bias");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Returns the backward activation cached by the last `backwardActivate`, or None if it has not
     * run since construction or `clear`.
     */
    public PyObject getBackwardOutput$17(PyFrame frame) {
        frame.setline(197);
        PyString docString = getBackwardOutputDoc;
        frame.setline(200);
        PyObject result = frame.getlocal(0).__getattr__("actualBackwardActivation");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Returns the forward activation cached by the last `activate`, or None if it has not run
     * since construction or `clear`; it does not compute anything itself.
     */
    public PyObject getOutput$16(PyFrame frame) {
        frame.setline(183);
        PyString docString = getOutputDoc;
        frame.setline(186);
        PyObject result = frame.getlocal(0).__getattr__("actualActivation");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Backward pass for this neuron. It sums `getBackwardActivation()` over the output synapses,
     * caches that sum, and multiplies it by the output derivative taken at the cached forward
     * input sum. For example, a derivative of 0.25 and synapse values 0.4 and -0.2 give a sum of
     * 0.2 and a backward activation of 0.05.
     */
    public PyObject backwardActivate$14(PyFrame frame) {
        frame.setline(167);
        PyString docString = activateDoc;
        frame.setline(169);
        // The built-in `sum` is looked up through globals, so it uses whatever `sum` the module
        // and builtins resolve to when the call runs.
        PyObject sum = frame.getglobal("sum");
        frame.setline(169);
        // A new generator function is built on each call and applied to a fresh iterator over
        // `outputSynapses`. With no output synapses, `sum` returns 0, so the backward activation
        // is the derivative times zero.
        frame.setlocal(1,
            sum.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, backwardActivateGenexprCode, (PyObject) null)
                .__call__(frame.getlocal(0).__getattr__("outputSynapses").__iter__())));
        frame.setline(170);
        frame.getlocal(0).__setattr__("actualBackwardInputSum", frame.getlocal(1));
        frame.setline(171);
        // Reads `actualInputSum`, which only `activate` sets; if `activate` has not run since
        // construction or `clear`, None is passed to the derivative. The method is looked up on
        // the instance, so a subclass override is used; the base version raises
        // NotImplementedError.
        PyObject backwardActivation = frame.getlocal(0).__getattr__("applyOutputDerivativeFunction")
            .__call__(frame.getlocal(0).__getattr__("actualInputSum"))
            ._mul(frame.getlocal(0).__getattr__("actualBackwardInputSum"));
        frame.getlocal(0).__setattr__("actualBackwardActivation", backwardActivation);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Forward pass for this neuron. It sums `getActivation()` over the input synapses, adds the
     * bias, caches that sum, and caches the output function applied to it. For example, synapse
     * values 0.3 and 0.5 with bias -0.1 give an input sum of 0.7 and an activation of
     * `applyOutputFunction(0.7)`.
     */
    public PyObject activate$12(PyFrame frame) {
        frame.setline(153);
        PyString docString = activateDoc;
        frame.setline(154);
        PyObject sum = frame.getglobal("sum");
        frame.setline(154);
        // `one._mul(bias)` multiplies the bias by 1, so the bias is added unchanged. With no input
        // synapses, `sum` returns 0 and the input sum equals the bias.
        frame.setlocal(1,
            sum.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, activateGenexprCode, (PyObject) null)
                .__call__(frame.getlocal(0).__getattr__("inputSynapses").__iter__()))
            ._add(one._mul(frame.getlocal(0).__getattr__("bias"))));
        frame.setline(155);
        // Cached before the output function is called, so even when the base class raises below,
        // `actualInputSum` already holds the new value.
        frame.getlocal(0).__setattr__("actualInputSum", frame.getlocal(1));
        frame.setline(156);
        // Looked up on the instance, so a subclass's `applyOutputFunction` runs; on a plain
        // `Neuron` this raises NotImplementedError and `actualActivation` keeps its previous
        // value.
        PyObject activation = frame.getlocal(0).__getattr__("applyOutputFunction")
            .__call__(frame.getlocal(0).__getattr__("actualInputSum"));
        frame.getlocal(0).__setattr__("actualActivation", activation);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Abstract hook: it raises NotImplementedError for any argument, with the neuron's string form
     * in the message, and never returns. `backwardActivate` depends on a subclass replacing it.
     */
    public PyObject applyOutputDerivativeFunction$11(PyFrame frame) {
        frame.setline(141);
        PyString docString = applyOutputDerivativeFunctionDoc;
        frame.setline(142);
        PyObject expObj = frame.getglobal("NotImplementedError");
        expObj = expObj.__call__(applyOutputDerivativeMessage._mod(frame.getlocal(0)));
        throw Py.makeException(expObj);
    }

    /**
     * Abstract hook that `activate` calls on the stored input sum; it always raises
     * NotImplementedError here, so only subclasses that override it can complete a forward pass.
     */
    public PyObject applyOutputFunction$10(PyFrame frame) {
        frame.setline(127);
        PyString docString = applyOutputFunctionDoc;
        frame.setline(128);
        PyObject expObj = frame.getglobal("NotImplementedError");
        expObj = expObj.__call__(applyOutputFunctionMessage._mod(frame.getlocal(0)));
        throw Py.makeException(expObj);
    }

    /**
     * Returns the stored list object itself, not a copy, so appending to it changes the neuron's
     * output connections.
     */
    public PyObject getOutputSynapses$9(PyFrame frame) {
        frame.setline(111);
        PyString docString = getOutputSynapsesDoc;
        frame.setline(112);
        PyObject result = frame.getlocal(0).__getattr__("outputSynapses");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Returns the stored list object itself, so changes made by the caller change what `activate`
     * and `adjustWeights` iterate over.
     */
    public PyObject getInputSynapses$8(PyFrame frame) {
        frame.setline(99);
        PyString docString = getInputSynapsesDoc;
        frame.setline(100);
        PyObject result = frame.getlocal(0).__getattr__("inputSynapses");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Appends to the current `outputSynapses` object, which must support `append`. Adding the same
     * synapse twice makes it count twice in `backwardActivate`'s sum.
     */
    public PyObject addOutputSynapse$7(PyFrame frame) {
        frame.setline(87);
        PyString docString = addOutputSynapseDoc;
        frame.setline(88);
        frame.getlocal(0).__getattr__("outputSynapses").__getattr__("append").__call__(frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Appends to the current `inputSynapses` object. A duplicate entry is summed twice by
     * `activate` and receives `adjustWeight` twice from `adjustWeights`.
     */
    public PyObject addInputSynapse$6(PyFrame frame) {
        frame.setline(75);
        PyString docString = addInputSynapseDoc;
        frame.setline(76);
        frame.getlocal(0).__getattr__("inputSynapses").__getattr__("append").__call__(frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Stores the given object as is, so the caller and the neuron share it; it must be iterable
     * for `backwardActivate` and support `append` for `addOutputSynapse`.
     */
    public PyObject setOutputSynapses$5(PyFrame frame) {
        frame.setline(63);
        PyString docString = setOutputSynapsesDoc;
        frame.setline(64);
        frame.getlocal(0).__setattr__("outputSynapses", frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Stores the given object as is, so the caller and the neuron share it; `activate`,
     * `adjustWeights` and `addInputSynapse` all work on that same object afterwards.
     */
    public PyObject setInputSynapses$4(PyFrame frame) {
        frame.setline(51);
        PyString docString = setInputSynapsesDoc;
        frame.setline(52);
        frame.getlocal(0).__setattr__("inputSynapses", frame.getlocal(1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Replaces both lists with new empty ones instead of emptying them, so a list a caller got
     * earlier from a getter keeps its entries. The synapse objects themselves, the bias and the
     * cached values are left unchanged.
     */
    public PyObject disconnect$3(PyFrame frame) {
        frame.setline(38);
        PyString docString = disconnectDoc;
        frame.setline(39);
        frame.getlocal(0).__setattr__("inputSynapses", new PyList(Py.EmptyObjects));
        frame.setline(40);
        frame.getlocal(0).__setattr__("outputSynapses", new PyList(Py.EmptyObjects));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Sets up a neuron with no connections and no cached pass values. `lastWeightDelta` starts at
     * the integer 0, and the bias is drawn at random.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(18);
        PyString docString = initDoc;
        frame.setline(19);
        frame.getlocal(0).__setattr__("inputSynapses", new PyList(Py.EmptyObjects));
        frame.setline(20);
        frame.getlocal(0).__setattr__("outputSynapses", new PyList(Py.EmptyObjects));
        frame.setline(21);
        frame.getlocal(0).__setattr__("actualInputSum", frame.getglobal("None"));
        frame.setline(22);
        frame.getlocal(0).__setattr__("actualActivation", frame.getglobal("None"));
        frame.setline(23);
        frame.getlocal(0).__setattr__("actualBackwardInputSum", frame.getglobal("None"));
        frame.setline(24);
        frame.getlocal(0).__setattr__("actualBackwardActivation", frame.getglobal("None"));
        frame.setline(25);
        frame.getlocal(0).__setattr__("lastWeightDelta", zero);
        frame.setline(27);
        // Evaluates to -0.5 + random() * 0.5 * 2, that is -0.5 + random(); since `random.random()`
        // lies in [0, 1), the bias lies in [-0.5, 0.5). For example, a draw of 0.8 gives a bias of
        // 0.3.
        frame.getlocal(0).__setattr__("bias", negHalf._add(frame.getglobal("random").__getattr__("random").__call__()._mul(half)
            ._mul(two)));
        frame.f_lasti = -1;
        return Py.None;
    }

    // Generator body: yields getActivation() of each input synapse, resuming from the saved iterator
    public PyObject activateGenexpr$13(PyFrame frame) {
        PyObject iterator;
        // `f_lasti` is 1 only when the body is resumed after producing a value; any other value
        // means the first entry, where the iterator comes from argument slot 0.
        switch (frame.f_lasti) {
            case 1: {
                Object[] restoredLocals = frame.f_savedlocals;
                iterator = (PyObject) restoredLocals[2];
                Object generatorInput = frame.getGeneratorInput();
                // A resume can deliver an exception thrown into the generator; re-raising it here
                // ends the generator at the point where it was suspended.
                if (generatorInput instanceof PyException) {
                    throw (PyException) generatorInput;
                }
                break;
            }
            default:
                frame.setline(154);
                iterator = frame.getlocal(0).__iter__();
                break;
        }
        frame.setline(154);
        PyObject synapse = iterator.__iternext__();
        // A null from `__iternext__` means the synapses are exhausted; setting `f_lasti` to -1 and
        // returning None ends the generator, and `sum` stops reading.
        if (synapse == null) {
            frame.f_lasti = -1;
            return Py.None;
        }
        frame.setlocal(1, synapse);
        frame.setline(154);
        frame.setline(154);
        PyObject activation = frame.getlocal(1).__getattr__("getActivation").__call__();
        // Marks the suspension point and saves the iterator in slot 2, where the resume branch
        // reads it, so the next resume continues with the following synapse instead of starting
        // over.
        frame.f_lasti = 1;
        Object[] savedLocals = new Object[4];
        savedLocals[2] = iterator;
        savedLocals[3] = synapse;
        frame.f_savedlocals = savedLocals;
        return activation;
    }

    // Generator body: yields getBackwardActivation() of each output synapse, resuming from the saved iterator
    public PyObject backwardActivateGenexpr$15(PyFrame frame) {
        PyObject iterator;
        // Same resume logic as `activateGenexpr$13`: value 1 means the body is resumed after a
        // yield, anything else is the first entry with the iterator in slot 0.
        switch (frame.f_lasti) {
            case 1: {
                Object[] restoredLocals = frame.f_savedlocals;
                iterator = (PyObject) restoredLocals[2];
                Object generatorInput = frame.getGeneratorInput();
                if (generatorInput instanceof PyException) {
                    throw (PyException) generatorInput;
                }
                break;
            }
            default:
                frame.setline(169);
                iterator = frame.getlocal(0).__iter__();
                break;
        }
        frame.setline(169);
        PyObject synapse = iterator.__iternext__();
        // Exhaustion of the output synapses ends the generator, which is how `backwardActivate`'s
        // `sum` finishes.
        if (synapse == null) {
            frame.f_lasti = -1;
            return Py.None;
        }
        frame.setlocal(1, synapse);
        frame.setline(169);
        frame.setline(169);
        PyObject backwardActivation = frame.getlocal(1).__getattr__("getBackwardActivation").__call__();
        // Saving the iterator in slot 2 before returning is what lets the next resume continue
        // with the following output synapse.
        frame.f_lasti = 1;
        Object[] savedLocals = new Object[4];
        savedLocals[2] = iterator;
        savedLocals[3] = synapse;
        frame.f_savedlocals = savedLocals;
        return backwardActivation;
    }

    /**
     * Dispatches by the index each code object was given in the constructor; an index with no body
     * returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch(index) {
            case 0:
                return moduleBody(frame);
            case 1:
                return Neuron$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return disconnect$3(frame);
            case 4:
                return setInputSynapses$4(frame);
            case 5:
                return setOutputSynapses$5(frame);
            case 6:
                return addInputSynapse$6(frame);
            case 7:
                return addOutputSynapse$7(frame);
            case 8:
                return getInputSynapses$8(frame);
            case 9:
                return getOutputSynapses$9(frame);
            case 10:
                return applyOutputFunction$10(frame);
            case 11:
                return applyOutputDerivativeFunction$11(frame);
            case 12:
                return activate$12(frame);
            case 13:
                return activateGenexpr$13(frame);
            case 14:
                return backwardActivate$14(frame);
            case 15:
                return backwardActivateGenexpr$15(frame);
            case 16:
                return getOutput$16(frame);
            case 17:
                return getBackwardOutput$17(frame);
            case 18:
                return getBias$18(frame);
            case 19:
                return setBias$19(frame);
            case 20:
                return adjustWeights$20(frame);
            case 21:
                return getLastWeightDelta$21(frame);
            case 22:
                return getActualInputSum$22(frame);
            case 23:
                return getActualBackwardInputSum$23(frame);
            case 24:
                return clear$24(frame);
            case 25:
                return getSkel$25(frame);
            default:
                return null;
        }
    }

    /**
     * Module top level: it binds `InputSizeMissmatch` and `random` as module names, then builds
     * `Neuron` with `object` as its only base. `random` must be bound here because `__init__`
     * looks it up as a global on each construction.
     */
    public PyObject moduleBody(PyFrame frame) {
        frame.setline(1);
        String[] importedNames = new String[]{"InputSizeMissmatch"};
        frame.setlocal("InputSizeMissmatch", imp.importFrom("meldavio.mlp", importedNames, frame, -1)[0]);
        frame.setline(2);
        frame.setlocal("random", imp.importOne("random", frame));
        frame.setline(4);
        PyObject[] bases = {frame.getname("object")};
        // `Py.makeClass` runs `classCode`, whose body is `Neuron$1`, and uses the names that body
        // binds as the class namespace.
        PyObject neuronClass = Py.makeClass("Neuron", bases, classCode);
        frame.setlocal("Neuron", neuronClass);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body: it binds each method as a PyFunction over the module globals with no default
     * arguments, and returns the resulting locals to become the class dictionary.
     */
    public PyObject Neuron$1(PyFrame frame) {
        // Uses a `__module__` already present in the class namespace; only when none exists does
        // it fall back to the module's `__name__`.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(9);
        frame.setlocal("__doc__", classDoc);
        frame.setline(11);
        PyObject[] dflt7 = Py.EmptyObjects;
        frame.setlocal("__init__", new PyFunction(frame.f_globals, dflt7, initCode, initDoc));
        frame.setline(31);
        PyObject[] dflt8 = Py.EmptyObjects;
        frame.setlocal("disconnect", new PyFunction(frame.f_globals, dflt8, disconnectCode, disconnectDoc));
        frame.setline(44);
        PyObject[] dflt9 = Py.EmptyObjects;
        frame.setlocal("setInputSynapses", new PyFunction(frame.f_globals, dflt9, setInputSynapsesCode, setInputSynapsesDoc));
        frame.setline(56);
        PyObject[] dflt10 = Py.EmptyObjects;
        frame.setlocal("setOutputSynapses", new PyFunction(frame.f_globals, dflt10, setOutputSynapsesCode, setOutputSynapsesDoc));
        frame.setline(68);
        PyObject[] dflt11 = Py.EmptyObjects;
        frame.setlocal("addInputSynapse", new PyFunction(frame.f_globals, dflt11, addInputSynapseCode, addInputSynapseDoc));
        frame.setline(80);
        PyObject[] dflt12 = Py.EmptyObjects;
        frame.setlocal("addOutputSynapse", new PyFunction(frame.f_globals, dflt12, addOutputSynapseCode, addOutputSynapseDoc));
        frame.setline(92);
        PyObject[] dflt13 = Py.EmptyObjects;
        frame.setlocal("getInputSynapses", new PyFunction(frame.f_globals, dflt13, getInputSynapsesCode, getInputSynapsesDoc));
        frame.setline(104);
        PyObject[] dflt14 = Py.EmptyObjects;
        frame.setlocal("getOutputSynapses", new PyFunction(frame.f_globals, dflt14, getOutputSynapsesCode, getOutputSynapsesDoc));
        frame.setline(116);
        PyObject[] dflt15 = Py.EmptyObjects;
        frame.setlocal("applyOutputFunction", new PyFunction(frame.f_globals, dflt15, applyOutputFunctionCode, applyOutputFunctionDoc));
        frame.setline(132);
        PyObject[] dflt16 = Py.EmptyObjects;
        frame.setlocal("applyOutputDerivativeFunction", new PyFunction(frame.f_globals, dflt16, applyOutputDerivativeFunctionCode, applyOutputDerivativeFunctionDoc));
        frame.setline(146);
        PyObject[] dflt17 = Py.EmptyObjects;
        frame.setlocal("activate", new PyFunction(frame.f_globals, dflt17, activateCode, activateDoc));
        frame.setline(160);
        PyObject[] dflt18 = Py.EmptyObjects;
        // `backwardActivate` is bound with `activateDoc`, so its `__doc__` is the same text as
        // `activate`'s.
        frame.setlocal("backwardActivate", new PyFunction(frame.f_globals, dflt18, backwardActivateCode, activateDoc));
        frame.setline(176);
        PyObject[] dflt19 = Py.EmptyObjects;
        frame.setlocal("getOutput", new PyFunction(frame.f_globals, dflt19, getOutputCode, getOutputDoc));
        frame.setline(190);
        PyObject[] dflt20 = Py.EmptyObjects;
        frame.setlocal("getBackwardOutput", new PyFunction(frame.f_globals, dflt20, getBackwardOutputCode, getBackwardOutputDoc));
        frame.setline(204);
        PyObject[] dflt21 = Py.EmptyObjects;
        frame.setlocal("getBias", new PyFunction(frame.f_globals, dflt21, getBiasCode, getBiasDoc));
        frame.setline(217);
        PyObject[] dflt22 = Py.EmptyObjects;
        frame.setlocal("setBias", new PyFunction(frame.f_globals, dflt22, setBiasCode, setBiasDoc));
        frame.setline(229);
        PyObject[] dflt23 = Py.EmptyObjects;
        frame.setlocal("adjustWeights", new PyFunction(frame.f_globals, dflt23, adjustWeightsCode, adjustWeightsDoc));
        frame.setline(246);
        PyObject[] dflt24 = Py.EmptyObjects;
        frame.setlocal("getLastWeightDelta", new PyFunction(frame.f_globals, dflt24, getLastWeightDeltaCode, getLastWeightDeltaDoc));
        frame.setline(259);
        PyObject[] dflt25 = Py.EmptyObjects;
        frame.setlocal("getActualInputSum", new PyFunction(frame.f_globals, dflt25, getActualInputSumCode, getActualInputSumDoc));
        frame.setline(273);
        PyObject[] dflt26 = Py.EmptyObjects;
        frame.setlocal("getActualBackwardInputSum", new PyFunction(frame.f_globals, dflt26, getActualBackwardInputSumCode, getActualBackwardInputSumDoc));
        frame.setline(287);
        PyObject[] dflt27 = Py.EmptyObjects;
        frame.setlocal("clear", new PyFunction(frame.f_globals, dflt27, clearCode, clearDoc));
        frame.setline(302);
        PyObject[] dflt28 = Py.EmptyObjects;
        frame.setlocal("getSkel", new PyFunction(frame.f_globals, dflt28, getSkelCode, getSkelDoc));
        return frame.getf_locals();
    }

    /**
     * Gives the runtime the module-level code to run when this table is loaded or executed.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Entry point for running the module as a program; it builds a fresh table, which also
     * replaces the static `self`, and runs the module code with the given arguments.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(new Neuron$py("meldavio/mlp/neuron/Neuron$py"), args);
    }
}
