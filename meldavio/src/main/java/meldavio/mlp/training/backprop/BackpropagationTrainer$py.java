/*
 * Implements, on the Jython runtime, a Python module whose body imports Trainer, IterationInfo,
 * InputLayer and random, then builds a BackpropagationTrainer class that extends Trainer and
 * stores a learning rate, momentum, batch flag and randomize flag. The constructor fills the
 * static constants, docstrings and one code object per Python function, and call_function maps
 * each code object's index back to the Java method that holds its body. The train method runs
 * epochs until self.mustStopTraining returns true. In each epoch it runs every pattern forward,
 * builds output error terms, pushes them back through the synapse layers and adjusts output and
 * hidden weights with learning rate and momentum, then scores a validation set and records the
 * results in an IterationInfo, which it returns at the end.
 */
package meldavio.mlp.training.backprop;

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
public class BackpropagationTrainer$py extends PyFunctionTable implements PyRunnable {
    /**
     * Holds the most recently constructed instance; the constructor passes it to every Py.newCode
     * call, so the runtime sends each code object's calls back to this table through
     * call_function.
     */
    static BackpropagationTrainer$py self;
    static PyString filename;
    /**
     * Docstrings for the class and its methods; the constructor sets them and the class body
     * attaches them to the matching functions.
     */
    static PyString classDoc;
    static PyString initDoc;
    static PyString setLearningRateDoc;
    static PyString setMomentumDoc;
    static PyString setBatchDoc;
    static PyString getBatchDoc;
    static PyString setRandomizeDoc;
    static PyString getRandomizeDoc;
    static PyString trainDoc;
    static PyString debugDump;
    /**
     * Starting value for the iteration error, stored in iterInfo before the first epoch runs.
     */
    static PyInteger largeError;
    /**
     * Used as both stop and step in the descending range calls, so a loop over range(n - 1, -1,
     * -1) visits n-1 down to 0.
     */
    static PyInteger minusOne;
    static PyFloat oneFloat;
    static PyFloat twoFloat;
    /**
     * Used for the momentum default, the per-epoch error accumulator and the zero-filled
     * per-hidden-layer lists.
     */
    static PyFloat zeroFloat;
    static PyInteger one;
    static PyInteger zero;
    static PyInteger two;
    /**
     * Code objects built in the constructor; the index each one gets there is the case number
     * call_function uses to reach its body.
     */
    static PyCode f$0;
    static PyCode BackpropagationTrainer$1;
    static PyCode __init__$2;
    static PyCode setLearningRate$3;
    static PyCode setMomentum$4;
    static PyCode setBatch$5;
    static PyCode getBatch$6;
    static PyCode setRandomize$7;
    static PyCode getRandomize$8;
    static PyCode train$9;
    static PyCode f$10;
    static PyCode f$11;
    static PyCode f$12;
    static PyCode f$13;
    static PyCode f$14;
    static PyCode f$15;

    /**
     * Module body: binds the imported names in the module namespace, then creates the class from
     * the namespace that BackpropagationTrainer$1 returns, with Trainer as its only base.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] importedNames = {"Trainer", "IterationInfo"};
        PyObject[] imported = imp.importFrom("meldavio.mlp.training", importedNames, frame, -1);
        frame.setlocal("Trainer", imported[0]);
        frame.setlocal("IterationInfo", imported[1]);
        frame.setline(2);
        String[] layerNames = {"InputLayer"};
        frame.setlocal("InputLayer", imp.importFrom("meldavio.mlp.layer", layerNames, frame, -1)[0]);
        frame.setline(4);
        frame.setlocal("random", imp.importOne("random", frame));
        frame.setline(6);
        // Trainer must already be bound by the import above, because the base tuple is read from
        // the module namespace at this point.
        PyObject[] classDefExtends = {frame.getname("Trainer")};
        frame.setlocal("BackpropagationTrainer", Py.makeClass("BackpropagationTrainer", classDefExtends, BackpropagationTrainer$1));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body: runs once when the class is created and returns its local namespace, which
     * becomes the class dictionary holding the eight functions.
     */
    public PyObject BackpropagationTrainer$1(PyFrame frame) {
        // Keeps a __module__ that is already in the namespace and falls back to the module's
        // __name__ only when it is absent.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setlocal("__doc__", classDoc);
        frame.setline(11);
        frame.setline(13);
        // Python applies defaults to the last parameters, so these six cover network through
        // randomize: network and monitor default to None, learningRate to 1.0, momentum to 0.0,
        // batch and randomize to False; only self is required.
        PyObject[] defaults = {frame.getname("None"), frame.getname("None"), oneFloat, zeroFloat, frame.getname("False"), frame.getname("False")};
        frame.setlocal("__init__", new PyFunction(frame.f_globals, defaults, __init__$2, initDoc));
        frame.setline(33);
        PyObject[] defaults2 = Py.EmptyObjects;
        frame.setlocal("setLearningRate", new PyFunction(frame.f_globals, defaults2, setLearningRate$3, setLearningRateDoc));
        frame.setline(45);
        PyObject[] defaults3 = Py.EmptyObjects;
        frame.setlocal("setMomentum", new PyFunction(frame.f_globals, defaults3, setMomentum$4, setMomentumDoc));
        frame.setline(57);
        PyObject[] defaults4 = Py.EmptyObjects;
        frame.setlocal("setBatch", new PyFunction(frame.f_globals, defaults4, setBatch$5, setBatchDoc));
        frame.setline(69);
        PyObject[] defaults5 = Py.EmptyObjects;
        frame.setlocal("getBatch", new PyFunction(frame.f_globals, defaults5, getBatch$6, getBatchDoc));
        frame.setline(81);
        PyObject[] defaults6 = Py.EmptyObjects;
        frame.setlocal("setRandomize", new PyFunction(frame.f_globals, defaults6, setRandomize$7, setRandomizeDoc));
        frame.setline(93);
        PyObject[] defaults7 = Py.EmptyObjects;
        frame.setlocal("getRandomize", new PyFunction(frame.f_globals, defaults7, getRandomize$8, getRandomizeDoc));
        frame.setline(105);
        // The default validation set is a single empty list created once when the class body runs
        // and shared by every call that omits it; train only iterates it, so it stays empty.
        PyObject[] defaults8 = {new PyList(Py.EmptyObjects)};
        frame.setlocal("train", new PyFunction(frame.f_globals, defaults8, train$9, trainDoc));
        return frame.getf_locals();
    }

    /**
     * Constructor: local 0 is self and locals 1 to 6 follow the parameter order network, monitor,
     * learningRate, momentum, batch, randomize.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(24);
        frame.setline(25);
        // Hands network and monitor to the Trainer initializer before the four settings below are
        // stored on self.
        frame.getglobal("super").__call__(frame.getglobal("BackpropagationTrainer"), frame.getlocal(0)).__getattr__("__init__").__call__(frame.getlocal(1), frame.getlocal(2));
        frame.setline(26);
        PyObject learningRate = frame.getlocal(3);
        frame.getlocal(0).__setattr__("learningRate", learningRate);
        frame.setline(27);
        PyObject momentum = frame.getlocal(4);
        frame.getlocal(0).__setattr__("momentum", momentum);
        frame.setline(28);
        PyObject batch = frame.getlocal(5);
        frame.getlocal(0).__setattr__("batch", batch);
        frame.setline(29);
        PyObject randomize = frame.getlocal(6);
        frame.getlocal(0).__setattr__("randomize", randomize);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Replaces the rate that f$12 and f$14 read on every pattern, so a change takes effect from
     * the next pattern train processes.
     */
    public PyObject setLearningRate$3(PyFrame frame) {
        frame.setline(40);
        frame.setline(41);
        PyObject learningRate = frame.getlocal(1);
        frame.getlocal(0).__setattr__("learningRate", learningRate);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Replaces the factor train multiplies each neuron's last weight delta by before calling
     * adjustWeights.
     */
    public PyObject setMomentum$4(PyFrame frame) {
        frame.setline(52);
        frame.setline(53);
        PyObject momentum = frame.getlocal(1);
        frame.getlocal(0).__setattr__("momentum", momentum);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Stores the batch flag; getBatch returns it, and train does not read it.
     */
    public PyObject setBatch$5(PyFrame frame) {
        frame.setline(64);
        frame.setline(65);
        PyObject batch = frame.getlocal(1);
        frame.getlocal(0).__setattr__("batch", batch);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getBatch$6(PyFrame frame) {
        frame.setline(76);
        frame.setline(77);
        PyObject batch = frame.getlocal(0).__getattr__("batch");
        frame.f_lasti = -1;
        return batch;
    }

    /**
     * Stores the flag train checks at the start of each epoch to decide whether to shuffle its
     * pattern list.
     */
    public PyObject setRandomize$7(PyFrame frame) {
        frame.setline(88);
        frame.setline(89);
        PyObject randomize = frame.getlocal(1);
        frame.getlocal(0).__setattr__("randomize", randomize);
        frame.f_lasti = -1;
        return Py.None;
    }

    public PyObject getRandomize$8(PyFrame frame) {
        frame.setline(100);
        frame.setline(101);
        PyObject randomize = frame.getlocal(0).__getattr__("randomize");
        frame.f_lasti = -1;
        return randomize;
    }

    /**
     * Trains until self.mustStopTraining(iterInfo) is true and returns iterInfo. Locals are
     * numbered by the train parameter-name table in the constructor, and cells by its cell-name
     * list: 0 outputErrorTerm, 1 self, 2 output, 3 hiddenErrorTerm, 4 layer, 5 h, 6 desired, 7
     * outputLayer.
     */
    public PyObject train$9(PyFrame frame) {
        // self lives in a cell so the generator expressions can close over it
        frame.to_cell(0, 1);
        frame.setline(113);
        frame.setline(114);
        // One IterationInfo is created per call and updated after every epoch; it is the value
        // train returns.
        frame.setlocal(3, frame.getglobal("IterationInfo").__call__());
        frame.setline(115);
        frame.getlocal(3).__getattr__("setIterationNumber").__call__(zero);
        frame.setline(117);
        frame.getlocal(3).__getattr__("setError").__call__(largeError);
        frame.setline(118);
        frame.getlocal(3).__getattr__("setErrorDelta").__call__(zero);
        frame.setline(119);
        // Reads self through cell 1, which to_cell filled from argument slot 0 above.
        frame.getlocal(3).__getattr__("setNetwork").__call__(frame.getderef(1).__getattr__("net"));
        frame.setline(121);
        // A full slice of a list is a new list, so the shuffling below reorders this copy and
        // leaves the caller's pattern order as it was.
        frame.setlocal(1, frame.getlocal(1).__getslice__(null, null, null));
        while (true) {
            frame.setline(123);
            // The stop test runs before every epoch, including the first, so if mustStopTraining
            // is already true for the fresh iterInfo, no pattern is ever presented.
            if (!frame.getderef(1).__getattr__("mustStopTraining").__call__(frame.getlocal(3)).__not__().__nonzero__()) {
                break;
            }
            frame.setline(127);
            PyObject randomize = frame.getderef(1).__getattr__("randomize");
            // Shuffles once per epoch, before the pattern loop, so each epoch can see the patterns
            // in a different order.
            if (randomize.__nonzero__()) {
                frame.setline(128);
                frame.getglobal("random").__getattr__("shuffle").__call__(frame.getlocal(1));
            }
            frame.setline(130);
            // E accumulates half the summed squared output error over all patterns of this epoch
            // and becomes the epoch's recorded error.
            frame.setlocal(4, zeroFloat);
            frame.setline(131);
            PyObject patternIter = frame.getlocal(1).__iter__();
            while (true) {
                frame.setline(131);
                PyObject pattern = patternIter.__iternext__();
                if (pattern == null) {
                    break;
                }
                frame.setlocal(5, pattern);
                frame.setline(132);
                // Activations are cleared before each pattern is run forward, so each forward pass
                // starts from cleared activations.
                frame.getderef(1).__getattr__("net").__getattr__("clearActivations").__call__();
                frame.setline(134);
                // outputLayer is held in a cell because f$11 reads it; the other layer getters
                // below only need plain locals.
                frame.setderef(7, frame.getderef(1).__getattr__("net").__getattr__("getOutputLayer").__call__());
                frame.setline(135);
                frame.setlocal(6, frame.getderef(1).__getattr__("net").__getattr__("getHiddenLayers").__call__());
                frame.setline(136);
                frame.setlocal(7, frame.getderef(1).__getattr__("net").__getattr__("getInputLayer").__call__());
                frame.setline(137);
                frame.setlocal(8, frame.getderef(1).__getattr__("net").__getattr__("getSynapseLayers").__call__());
                frame.setline(139);
                // Desired outputs are converted to floats and frozen in a tuple so the generators
                // can index them; f$10 and f$11 read desired through cell 6.
                frame.setderef(6, frame.getglobal("tuple").__call__(frame.getglobal("map").__call__(frame.getglobal("float"), frame.getlocal(5).__getattr__("getOutput").__call__())));
                frame.setline(140);
                // net.getOutput runs the forward pass on the pattern's input; the result,
                // converted to floats, is kept in cell 2 for the error and error-term generators.
                frame.setderef(2, frame.getglobal("tuple").__call__(frame.getglobal("map").__call__(frame.getglobal("float"), frame.getderef(1).__getattr__("net").__getattr__("getOutput").__call__(frame.getlocal(5).__getattr__("getInput").__call__()))));
                frame.setline(141);
                PyObject error = frame.getlocal(4);
                PyObject sum = frame.getglobal("sum");
                frame.setline(141);
                // f$10 yields (desired[i] - output[i]) ** 2 for each output index. Example:
                // desired (1.0, 0.0) and output (0.8, 0.3) give 0.04 and 0.09, which sum to 0.13
                // and add 0.065 to E after the halving below.
                PyObject squaredErrors = new PyFunction(frame.f_globals, Py.EmptyObjects, f$10, null, new PyObject[]{frame.getclosure(6), frame.getclosure(2)}).__call__(frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getderef(2))).__iter__());
                // Dividing by the float 2.0 keeps the result a float whatever types sum returns.
                frame.setlocal(4, error._iadd(sum.__call__(squaredErrors)._div(twoFloat)));
                frame.setline(144);
                PyObject tupleForErrorTerm = frame.getglobal("tuple");
                frame.setline(144);
                // f$11 gives one error term per output neuron: (desired[i] - output[i]) times that
                // neuron's derivative at its actual input sum. Example: desired 1.0, output 0.8
                // and derivative 0.16 give 0.2 * 0.16 = 0.032.
                frame.setderef(0, tupleForErrorTerm.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, f$11, null, new PyObject[]{frame.getclosure(6), frame.getclosure(2), frame.getclosure(7)}).__call__(frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getderef(6))).__iter__())));
                frame.setline(145);
                PyObject tupleForDeltas = frame.getglobal("tuple");
                frame.setline(145);
                // f$12 scales each output error term by self.learningRate; with rate 0.5, the term
                // 0.032 becomes an output delta of 0.016.
                frame.setlocal(11, tupleForDeltas.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, f$12, null, new PyObject[]{frame.getclosure(1), frame.getclosure(0)}).__call__(frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getderef(7))).__iter__())));
                frame.setline(150);
                // The output layer must hold the error terms before sendBackward runs, because the
                // synapse passes below start from it.
                frame.getderef(7).__getattr__("setBackwardActivations").__call__(frame.getderef(0));
                // Propagate backwards through the synapse layers, last to first
                frame.setline(151);
                // Walks the synapse layers from the highest index down to 0; two layers give
                // indices 1 then 0, and an empty list gives range(-1, -1, -1), which runs no
                // iteration.
                PyObject synapseIter = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getlocal(8))._sub(one), minusOne, minusOne).__iter__();
                while (true) {
                    frame.setline(151);
                    PyObject synapseIndex = synapseIter.__iternext__();
                    if (synapseIndex == null) {
                        break;
                    }
                    frame.setlocal(13, synapseIndex);
                    frame.setline(152);
                    frame.getlocal(8).__getitem__(frame.getlocal(13)).__getattr__("sendBackward").__call__();
                }
                synapseIter = null;
                frame.setline(155);
                // With no hidden layers lenHiddenLayers is 0, the three lists below are empty and
                // both hidden-layer loops run no iteration.
                frame.setlocal(14, frame.getglobal("len").__call__(frame.getlocal(6)));
                frame.setline(156);
                // hiddenErrorTerm is a cell because f$14 indexes it; each slot starts at 0.0 and
                // is replaced by a tuple for its layer.
                frame.setderef(3, new PyList(new PyObject[]{zeroFloat})._mul(frame.getlocal(14)));
                frame.setline(157);
                frame.setlocal(15, new PyList(new PyObject[]{zeroFloat})._mul(frame.getlocal(14)));
                frame.setline(158);
                frame.setlocal(16, new PyList(new PyObject[]{zeroFloat})._mul(frame.getlocal(14)));
                frame.setline(159);
                // Hidden layers are visited last to first, matching the direction of the backward
                // pass.
                PyObject hiddenIter = frame.getglobal("range").__call__(frame.getlocal(14)._sub(one), minusOne, minusOne).__iter__();
                while (true) {
                    frame.setline(159);
                    PyObject hiddenIndex = hiddenIter.__iternext__();
                    if (hiddenIndex == null) {
                        break;
                    }
                    // h and layer are cells so that f$13 and f$14, created inside this loop, read
                    // the current layer and its index.
                    frame.setderef(5, hiddenIndex);
                    frame.setline(160);
                    frame.setderef(4, frame.getlocal(6).__getitem__(frame.getderef(5)));
                    frame.setline(161);
                    frame.setlocal(17, frame.getglobal("len").__call__(frame.getlocal(6).__getitem__(frame.getderef(5))));
                    frame.setline(162);
                    PyObject tupleForOutputs = frame.getglobal("tuple");
                    frame.setline(162);
                    // hiddenErrorTerm[h] becomes the tuple of each neuron's getBackwardOutput()
                    // value for layer h.
                    PyObject backwardOutputs = tupleForOutputs.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, f$13, null, new PyObject[]{frame.getclosure(4)}).__call__(frame.getglobal("range").__call__(frame.getlocal(17)).__iter__()));
                    frame.getderef(3).__setitem__(frame.getderef(5), backwardOutputs);
                    frame.setline(163);
                    PyObject tupleForHiddenDeltas = frame.getglobal("tuple");
                    frame.setline(163);
                    // hiddenDeltas[h][i] is self.learningRate times hiddenErrorTerm[h][i]; all of
                    // these are collected before any adjustWeights call for this pattern.
                    PyObject layerDeltas = tupleForHiddenDeltas.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, f$14, null, new PyObject[]{frame.getclosure(1), frame.getclosure(3), frame.getclosure(5)}).__call__(frame.getglobal("range").__call__(frame.getlocal(17)).__iter__()));
                    frame.getlocal(16).__setitem__(frame.getderef(5), layerDeltas);
                }
                hiddenIter = null;
                frame.setline(196);
                frame.setline(199);
                // Output weights are adjusted only after every backward value and delta for this
                // pattern has been read. Each neuron gets delta plus momentum times its last
                // weight delta: delta 0.016, last delta 0.01 and momentum 0.9 give 0.016 + 0.009 =
                // 0.025.
                PyObject outputIter = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getderef(7))).__iter__();
                while (true) {
                    frame.setline(199);
                    PyObject outputIndex = outputIter.__iternext__();
                    if (outputIndex == null) {
                        break;
                    }
                    frame.setlocal(13, outputIndex);
                    frame.setline(200);
                    frame.setlocal(20, frame.getderef(7).__getitem__(frame.getlocal(13)));
                    frame.setline(201);
                    frame.setlocal(21, frame.getlocal(11).__getitem__(frame.getlocal(13)));
                    frame.setline(202);
                    // The local named momentum holds the momentum term for this neuron, not the
                    // rate stored on self.
                    frame.setlocal(22, frame.getlocal(20).__getattr__("getLastWeightDelta").__call__()._mul(frame.getderef(1).__getattr__("momentum")));
                    frame.setline(203);
                    frame.getlocal(20).__getattr__("adjustWeights").__call__(frame.getlocal(21)._add(frame.getlocal(22)));
                }
                outputIter = null;
                frame.setline(206);
                // Hidden layers are updated first to last here, in the reverse of the order their
                // deltas were built in, reusing the layer and h cells.
                PyObject layerIter = frame.getglobal("range").__call__(frame.getlocal(14)).__iter__();
                while (true) {
                    frame.setline(206);
                    PyObject layerIndex = layerIter.__iternext__();
                    if (layerIndex == null) {
                        break;
                    }
                    frame.setderef(5, layerIndex);
                    frame.setline(207);
                    frame.setderef(4, frame.getlocal(6).__getitem__(frame.getderef(5)));
                    frame.setline(208);
                    PyObject neuronIter = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getderef(4))).__iter__();
                    while (true) {
                        frame.setline(208);
                        PyObject neuronIndex = neuronIter.__iternext__();
                        if (neuronIndex == null) {
                            break;
                        }
                        frame.setlocal(13, neuronIndex);
                        frame.setline(209);
                        frame.setlocal(20, frame.getderef(4).__getitem__(frame.getlocal(13)));
                        frame.setline(210);
                        // Picks the delta for neuron i of hidden layer h from the per-layer tuples
                        // built above.
                        frame.setlocal(21, frame.getlocal(16).__getitem__(frame.getderef(5)).__getitem__(frame.getlocal(13)));
                        frame.setline(211);
                        frame.setlocal(22, frame.getlocal(20).__getattr__("getLastWeightDelta").__call__()._mul(frame.getderef(1).__getattr__("momentum")));
                        frame.setline(212);
                        frame.getlocal(20).__getattr__("adjustWeights").__call__(frame.getlocal(21)._add(frame.getlocal(22)));
                    }
                }
            }
            patternIter = null;
            frame.setline(216);
            // Activations are cleared once more after the last training pattern, before any
            // validation pattern is classified.
            frame.getderef(1).__getattr__("net").__getattr__("clearActivations").__call__();
            frame.setline(219);
            // The validation error starts at the integer 0 each epoch, so an empty validation set
            // records 0.
            frame.setlocal(23, zero);
            frame.setline(220);
            PyObject validationIter = frame.getlocal(2).__iter__();
            while (true) {
                frame.setline(220);
                PyObject validationPattern = validationIter.__iternext__();
                if (validationPattern == null) {
                    break;
                }
                frame.setlocal(5, validationPattern);
                frame.setline(221);
                // Unlike the training step, desired values here are taken as returned, without
                // float conversion or tuple freezing.
                frame.setderef(6, frame.getlocal(5).__getattr__("getOutput").__call__());
                frame.setline(222);
                // Validation uses net.classify rather than net.getOutput, and no weights are
                // touched in this loop.
                frame.setderef(2, frame.getderef(1).__getattr__("net").__getattr__("classify").__call__(frame.getlocal(5).__getattr__("getInput").__call__()));
                frame.setline(223);
                PyObject tupleForErrors = frame.getglobal("tuple");
                frame.setline(223);
                // f$15 yields squared differences per output; their plain sum, without the halving
                // used for E, is added to validationSetError.
                frame.setlocal(24, tupleForErrors.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, f$15, null, new PyObject[]{frame.getclosure(6), frame.getclosure(2)}).__call__(frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getderef(6))).__iter__())));
                frame.setline(224);
                frame.setlocal(23, frame.getlocal(23)._iadd(frame.getglobal("sum").__call__(frame.getlocal(24))));
            }
            validationIter = null;
            frame.setline(228);
            // The epoch's training error E becomes the new error in iterInfo.
            frame.setlocal(26, frame.getlocal(4));
            frame.setline(229);
            // adjustErrorDelta is called before setError, so at that moment iterInfo still holds
            // the previous epoch's error, or largeError after the first epoch.
            frame.getlocal(3).__getattr__("adjustErrorDelta").__call__(frame.getlocal(26));
            frame.setline(230);
            frame.getlocal(3).__getattr__("setError").__call__(frame.getlocal(26));
            frame.setline(231);
            // The iteration count grows by one per completed epoch, and the next stop test sees
            // the updated iterInfo.
            frame.getlocal(3).__getattr__("increaseIterationNumber").__call__();
            frame.setline(232);
            frame.getlocal(3).__getattr__("setValidationSetError").__call__(frame.getlocal(23));
            frame.setline(234);
            // self.monitor is not assigned anywhere in this class; when it is falsy, such as the
            // None default, no monitor call is made.
            PyObject monitor = frame.getderef(1).__getattr__("monitor");
            if (monitor.__nonzero__()) {
                frame.setline(235);
                frame.getderef(1).__getattr__("monitor").__getattr__("monitore").__call__(frame.getlocal(3));
            }
        }
        frame.setline(236);
        PyObject iterInfo = frame.getlocal(3);
        frame.f_lasti = -1;
        return iterInfo;
    }

    /**
     * Generator for squared output error: each call yields one value and stores its iterator so
     * the next call can resume; when the range is used up it returns None and sets f_lasti to -1.
     * Local 0 is the iterator passed in, and cells 0 and 1 are desired and output.
     */
    public PyObject f$10(PyFrame frame) {
        try {
            PyObject iter;
            switch (frame.f_lasti) {
                // f_lasti is 1 only after an earlier yield; any other value means a first entry,
                // which takes the iterator from local 0.
                case 1: {
                    // Resume after a yield: restore the iterator
                    Object[] savedLocals = frame.f_savedlocals;
                    iter = (PyObject) savedLocals[2];
                    Object generatorInput = frame.getGeneratorInput();
                    // A value thrown into the generator arrives as a PyException input and is
                    // raised here, before the next item is taken.
                    if (generatorInput instanceof PyException) {
                        throw (Throwable) generatorInput;
                    }
                    break;
                }
                default:
                    frame.setline(141);
                    iter = frame.getlocal(0).__iter__();
                    break;
            }
            frame.setline(141);
            PyObject index = iter.__iternext__();
            if (index == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, index);
            frame.setline(141);
            frame.setline(141);
            PyObject value = frame.getderef(0).__getitem__(frame.getlocal(1))._sub(frame.getderef(1).__getitem__(frame.getlocal(1)))._pow(two);
            // Setting f_lasti to 1 and saving the iterator in slot 2 lets the next call pick up at
            // the next index rather than starting over.
            frame.f_lasti = 1;
            Object[] saved = new Object[4];
            saved[2] = iter;
            saved[3] = index;
            frame.f_savedlocals = saved;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Generator for output error terms, with the same resume scheme as f$10; cells 0, 1 and 2 are
     * desired, output and outputLayer, all indexed by the same i.
     */
    public PyObject f$11(PyFrame frame) {
        try {
            PyObject iter;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iter = (PyObject) savedLocals[2];
                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException) {
                        throw (Throwable) generatorInput;
                    }
                    break;
                }
                default:
                    frame.setline(144);
                    iter = frame.getlocal(0).__iter__();
                    break;
            }
            frame.setline(144);
            PyObject index = iter.__iternext__();
            if (index == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, index);
            frame.setline(144);
            frame.setline(144);
            // The derivative is evaluated at each output neuron's actual input sum from the
            // forward pass just run, not at its output value.
            PyObject value = frame.getderef(0).__getitem__(frame.getlocal(1))._sub(frame.getderef(1).__getitem__(frame.getlocal(1)))._mul(frame.getderef(2).__getitem__(frame.getlocal(1)).__getattr__("applyOutputDerivativeFunction").__call__(frame.getderef(2).__getitem__(frame.getlocal(1)).__getattr__("getActualInputSum").__call__()));
            frame.f_lasti = 1;
            Object[] saved = new Object[4];
            saved[2] = iter;
            saved[3] = index;
            frame.f_savedlocals = saved;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Generator for output deltas: cell 0 is self and cell 1 is outputErrorTerm, so it reads the
     * learning rate current at the time of each call.
     */
    public PyObject f$12(PyFrame frame) {
        try {
            PyObject iter;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iter = (PyObject) savedLocals[2];
                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException) {
                        throw (Throwable) generatorInput;
                    }
                    break;
                }
                default:
                    frame.setline(145);
                    iter = frame.getlocal(0).__iter__();
                    break;
            }
            frame.setline(145);
            PyObject index = iter.__iternext__();
            if (index == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, index);
            frame.setline(145);
            frame.setline(145);
            PyObject value = frame.getderef(0).__getattr__("learningRate")._mul(frame.getderef(1).__getitem__(frame.getlocal(1)));
            frame.f_lasti = 1;
            Object[] saved = new Object[4];
            saved[2] = iter;
            saved[3] = index;
            frame.f_savedlocals = saved;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Generator that reads getBackwardOutput() from every neuron of the layer held in cell 0, in
     * index order.
     */
    public PyObject f$13(PyFrame frame) {
        try {
            PyObject iter;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iter = (PyObject) savedLocals[2];
                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException) {
                        throw (Throwable) generatorInput;
                    }
                    break;
                }
                default:
                    frame.setline(162);
                    iter = frame.getlocal(0).__iter__();
                    break;
            }
            frame.setline(162);
            PyObject index = iter.__iternext__();
            if (index == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, index);
            frame.setline(162);
            frame.setline(162);
            PyObject value = frame.getderef(0).__getitem__(frame.getlocal(1)).__getattr__("getBackwardOutput").__call__();
            frame.f_lasti = 1;
            Object[] saved = new Object[4];
            saved[2] = iter;
            saved[3] = index;
            frame.f_savedlocals = saved;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Generator for hidden deltas: cells 0, 1 and 2 are self, hiddenErrorTerm and h, so it reads
     * the row for the hidden layer currently being processed.
     */
    public PyObject f$14(PyFrame frame) {
        try {
            PyObject iter;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iter = (PyObject) savedLocals[2];
                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException) {
                        throw (Throwable) generatorInput;
                    }
                    break;
                }
                default:
                    frame.setline(163);
                    iter = frame.getlocal(0).__iter__();
                    break;
            }
            frame.setline(163);
            PyObject index = iter.__iternext__();
            if (index == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, index);
            frame.setline(163);
            frame.setline(163);
            // Reads hiddenErrorTerm[h][i]; row h must already be filled, which the hidden loop in
            // train does just before building this generator.
            PyObject value = frame.getderef(0).__getattr__("learningRate")._mul(frame.getderef(1).__getitem__(frame.getderef(2)).__getitem__(frame.getlocal(1)));
            frame.f_lasti = 1;
            Object[] saved = new Object[4];
            saved[2] = iter;
            saved[3] = index;
            frame.f_savedlocals = saved;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Generator for validation squared error, the same formula as f$10 but over the desired and
     * output cells set in the validation loop.
     */
    public PyObject f$15(PyFrame frame) {
        try {
            PyObject iter;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iter = (PyObject) savedLocals[2];
                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException) {
                        throw (Throwable) generatorInput;
                    }
                    break;
                }
                default:
                    frame.setline(223);
                    iter = frame.getlocal(0).__iter__();
                    break;
            }
            frame.setline(223);
            PyObject index = iter.__iternext__();
            if (index == null) {
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setlocal(1, index);
            frame.setline(223);
            frame.setline(223);
            PyObject value = frame.getderef(0).__getitem__(frame.getlocal(1))._sub(frame.getderef(1).__getitem__(frame.getlocal(1)))._pow(two);
            frame.f_lasti = 1;
            Object[] saved = new Object[4];
            saved[2] = iter;
            saved[3] = index;
            frame.f_savedlocals = saved;
            return value;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Sets every static field, so building another instance replaces the shared constants and code
     * objects and makes it the table that self points to.
     */
    public BackpropagationTrainer$py(String codeFilename) {
        self = this;
        setMomentumDoc = PyString.fromInterned("\n            Sets the momentum\n\n            @author     Alex Example\n            @param      float   momentum    The momentum rate\n            @return     void\n        ");
        getRandomizeDoc = PyString.fromInterned("\n            Gets the actual randomization mode of patterns presenting\n\n            @author     Alex Example\n            @param      void        void\n            @return     boolean     The randomization mode\n        ");
        filename = PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/training/backprop/BackpropagationTrainer.py");
        debugDump = PyString.fromInterned("\n                print '\n\n$$$$ RESUMED ACTIVATIONS $$$$'\n                print '*** weight matrixes ***'\n                for syn in self.net.getSynapseLayers():\n                    print 'bias: %s' % [n.bias for n in syn.outputLayer]\n                    print 'syn matrix: %s' % [[j.weight for j in i] for i in syn.connectionsMatrix]\n                print '\n\nfeed-forward ------>'\n                print 'input activations: %s' % list(self.net.getInputLayer().getOutput())\n                for lay in self.net.getHiddenLayers():\n                    print 'hidden total input: %s' % ([n.getActualInputSum() for n in lay])\n                    print 'hidden activations: %s' % list(lay.getOutput())\n                print '\noutput input sums: %s' % [n.getActualInputSum() for n in self.net.getOutputLayer()]\n                print 'output activations: %s' % list(self.net.getOutputLayer().getOutput())\n\n                print '\n\nbackward ------>'\n                print 'output backprop: %s' % list(self.net.getOutputLayer().getBackwardOutput())\n                for lay in self.net.getHiddenLayers():\n                    print 'hidden backprop: %s' % list(lay.getBackwardOutput())\n\n                print '\n\nerror terms -------->'\n                print 'output error term: %s' % outputErrorTerm\n                print 'hidden error term: %s' % hiddenErrorTerm\n\n                print '\n\ndeltas -------->'\n                print 'output deltas: %s' % outputDeltas\n                print 'hidden deltas: %s' % hiddenDeltas\n\n                raw_input()\n\n                ");
        setLearningRateDoc = PyString.fromInterned("\n            Sets the learning rate\n\n            @author     Alex Example\n            @param      float   learningRate    The learn rate\n            @return     void\n        ");
        largeError = Py.newInteger(1000000);
        getBatchDoc = PyString.fromInterned("\n            Gets the batch weight update mode\n\n            @author     Alex Example\n            @param      void        void\n            @return     boolean     The batch update mode\n        ");
        minusOne = Py.newInteger(-1);
        setBatchDoc = PyString.fromInterned("\n            Defines the batch weight update mode\n\n            @author     Alex Example\n            @param      boolean     batch   True to use batch weigth update. False otherwise\n            @return     void\n        ");
        classDoc = PyString.fromInterned("\n        Backpropagation algorithm\n\n        @author     Alex Example\n    ");
        setRandomizeDoc = PyString.fromInterned("\n            Set the randomization mode of patterns presenting\n\n            @author     Alex Example\n            @param      boolean     randomize   True to randomize patterns. False otherwise\n            @return     void\n        ");
        trainDoc = PyString.fromInterned("\n            Execute the training\n\n            @author     Alex Example\n            @param      list    patterns        The list of patterns\n            @param      list    validationSet   The list of patterns to be used in validation\n            @return     object  The last IterationInfo object\n        ");
        two = Py.newInteger(2);
        twoFloat = Py.newFloat(2.0);
        oneFloat = Py.newFloat(1.0);
        one = Py.newInteger(1);
        initDoc = PyString.fromInterned("\n            Build the backpropagation trainer\n\n            @author     Alex Example\n            @param      object  network         The network to be trained\n            @param      object  monitor         The object training Monitor\n            @param      float   learningRate    The learn rate to be used\n            @param      float   momentum        Momentum rate to be used\n            @param      boolean batch           Bach weight updates?\n            @param      boolean randomize       Randomize the patterns while presenting it to net?\n        ");
        zeroFloat = Py.newFloat(0.0);
        zero = Py.newInteger(0);
        f$0 = Py.newCode(0, new String[0], codeFilename, "<module>", 0, false, false, self, 0, null, null, 0, 0);
        BackpropagationTrainer$1 = Py.newCode(0, new String[0], codeFilename, "BackpropagationTrainer", 6, false, false, self, 1, null, null, 0, 0);
        // These names fix the local slot order that __init__$2 reads with getlocal.
        String[] initNames = {"self", "network", "monitor", "learningRate", "momentum", "batch", "randomize"};
        __init__$2 = Py.newCode(7, initNames, codeFilename, "__init__", 13, false, false, self, 2, null, null, 0, 1);
        String[] setLearningRateNames = {"self", "learningRate"};
        setLearningRate$3 = Py.newCode(2, setLearningRateNames, codeFilename, "setLearningRate", 33, false, false, self, 3, null, null, 0, 1);
        String[] setMomentumNames = {"self", "momentum"};
        setMomentum$4 = Py.newCode(2, setMomentumNames, codeFilename, "setMomentum", 45, false, false, self, 4, null, null, 0, 1);
        String[] setBatchNames = {"self", "batch"};
        setBatch$5 = Py.newCode(2, setBatchNames, codeFilename, "setBatch", 57, false, false, self, 5, null, null, 0, 1);
        String[] getBatchNames = {"self"};
        getBatch$6 = Py.newCode(1, getBatchNames, codeFilename, "getBatch", 69, false, false, self, 6, null, null, 0, 1);
        String[] setRandomizeNames = {"self", "randomize"};
        setRandomize$7 = Py.newCode(2, setRandomizeNames, codeFilename, "setRandomize", 81, false, false, self, 7, null, null, 0, 1);
        String[] getRandomizeNames = {"self"};
        getRandomize$8 = Py.newCode(1, getRandomizeNames, codeFilename, "getRandomize", 93, false, false, self, 8, null, null, 0, 1);
        // Slots 0 to 2 are the three arguments; the rest are locals used by train, and the names
        // passed as cells in the next call set the getderef indices in train.
        String[] trainNames = {"self", "patterns", "validationSet", "iterInfo", "E", "pattern", "hiddenLayers", "inputLayer", "synapseLayers", "_(141_27)", "_(144_42)", "outputDeltas", "_(145_39)", "i", "lenHiddenLayers", "hiddenOutputs", "hiddenDeltas", "lenLayer", "_(162_49)", "_(163_46)", "neuron", "delta", "momentum", "validationSetError", "errors", "_(223_33)", "newError", "outputErrorTerm", "output", "hiddenErrorTerm", "layer", "h", "desired", "outputLayer"};
        // The cell-name order sets the getderef indices: outputErrorTerm 0, self 1, output 2,
        // hiddenErrorTerm 3, layer 4, h 5, desired 6, outputLayer 7.
        train$9 = Py.newCode(3, trainNames, codeFilename, "train", 105, false, false, self, 9, new String[]{"outputErrorTerm", "self", "output", "hiddenErrorTerm", "layer", "h", "desired", "outputLayer"}, null, 7, 1);
        // Each generator's free-variable list sets the order of its own getderef indices, and it
        // must match the closure array train passes when it creates that generator.
        f$10 = Py.newCode(1, new String[]{"_(x)", "i"}, codeFilename, "<genexpr>", 141, false, false, self, 10, null, new String[]{"desired", "output"}, 0, 33);
        f$11 = Py.newCode(1, new String[]{"_(x)", "i"}, codeFilename, "<genexpr>", 144, false, false, self, 11, null, new String[]{"desired", "output", "outputLayer"}, 0, 33);
        f$12 = Py.newCode(1, new String[]{"_(x)", "i"}, codeFilename, "<genexpr>", 145, false, false, self, 12, null, new String[]{"self", "outputErrorTerm"}, 0, 33);
        f$13 = Py.newCode(1, new String[]{"_(x)", "i"}, codeFilename, "<genexpr>", 162, false, false, self, 13, null, new String[]{"layer"}, 0, 33);
        f$14 = Py.newCode(1, new String[]{"_(x)", "i"}, codeFilename, "<genexpr>", 163, false, false, self, 14, null, new String[]{"self", "hiddenErrorTerm", "h"}, 0, 33);
        f$15 = Py.newCode(1, new String[]{"_(x)", "i"}, codeFilename, "<genexpr>", 223, false, false, self, 15, null, new String[]{"desired", "output"}, 0, 33);
    }

    /**
     * Returns the module body code, which the runtime runs to bind the imports and the class.
     */
    public PyCode getMain() {
        return f$0;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(new BackpropagationTrainer$py("meldavio/mlp/training/backprop/BackpropagationTrainer$py"), args);
    }

    /**
     * Dispatches by the index given to each code object in the constructor; an unknown index
     * returns null.
     */
    public PyObject call_function(int i, PyFrame pyFrame, ThreadState ts) {
        switch (i) {
            case 0:
                return f$0(pyFrame);
            case 1:
                return BackpropagationTrainer$1(pyFrame);
            case 2:
                return __init__$2(pyFrame);
            case 3:
                return setLearningRate$3(pyFrame);
            case 4:
                return setMomentum$4(pyFrame);
            case 5:
                return setBatch$5(pyFrame);
            case 6:
                return getBatch$6(pyFrame);
            case 7:
                return setRandomize$7(pyFrame);
            case 8:
                return getRandomize$8(pyFrame);
            case 9:
                return train$9(pyFrame);
            case 10:
                return f$10(pyFrame);
            case 11:
                return f$11(pyFrame);
            case 12:
                return f$12(pyFrame);
            case 13:
                return f$13(pyFrame);
            case 14:
                return f$14(pyFrame);
            case 15:
                return f$15(pyFrame);
            default:
                return null;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
