/*
 * Implements a multilayer-perceptron network type as Python-level code that runs on the Jython
 * runtime. The module body imports layer classes and builds a Network class, and each of that
 * class's functions maps to a numbered Java method here. A network holds an input layer, hidden
 * layers and an output layer, and joins each adjacent pair with a SynapseLayer. getOutput pushes
 * an input through those synapse layers in order and then reads the output layer. Weights move in
 * and out either as one entry per synapse layer (getWeightMatrix, setWeightMatrix) or as one flat
 * list (planify, setPlanifiedWeightMatrix), and class methods rebuild networks from either form or
 * from layer skeletons. The constructor must fill the static constants and code objects first,
 * because call_function dispatches every body by index through them.
 */
package meldavio.mlp;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyException;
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
public class Network$py extends PyFunctionTable implements PyRunnable {
    /**
     * Points at the most recently constructed instance. Every code object is built with it, so
     * runtime calls on those code objects come back through this instance's call_function.
     */
    static Network$py self;
    /**
     * Docstrings, assertion messages and exception messages are interned strings filled in by the
     * constructor. As static fields they stay null until an instance has been constructed, and
     * each new instance replaces them.
     */
    static PyString firstLayerError;
    static PyString classifyDoc;
    static PyString getHiddenLayersDoc;
    static PyString getLayersDoc;
    static PyString planifyDoc;
    static PyString setPlanifiedDoc;
    static PyString getDimensionDoc;
    static PyString debugDump;
    static PyString getOutputDoc;
    static PyString fromPlanifiedWeightsDoc;
    static PyString layerMismatchError;
    static PyString clearActivationsDoc;
    static PyString dimensionMismatchError;
    static PyString fromWeightMatrixDoc;
    static PyString sourcePath;
    static PyString getOutputLayerDoc;
    static PyString lastLayerError;
    static PyString firstItemError;
    /**
     * Shared integer constants for the indices and slice bounds used throughout: -1 selects the
     * last item of a sequence, 0 the first and 1 the second.
     */
    static PyInteger minusOne;
    static PyString getWeightMatrixDoc;
    static PyString planifiedMismatchError;
    static PyString copyStructureDoc;
    static PyString lastItemError;
    static PyString networkDoc;
    static PyString getSynapseLayersDoc;
    static PyString noLayersError;
    static PyString initDoc;
    static PyString setWeightMatrixDoc;
    static PyString getInputLayerDoc;
    static PyInteger one;
    static PyString fromDimensionDoc;
    static PyInteger zero;
    /**
     * Code objects for the module body, the class body, each method, and the nested lambda and
     * generator expressions. Each one records its local-variable names in the slot order that the
     * matching Java method reads with getlocal.
     */
    static PyCode moduleCode;
    static PyCode classCode;
    static PyCode initCode;
    static PyCode fromWeightMatrixCode;
    static PyCode getOutputCode;
    static PyCode classifyCode;
    static PyCode getSynapseLayersCode;
    static PyCode getLayersCode;
    static PyCode getInputLayerCode;
    static PyCode getOutputLayerCode;
    static PyCode getHiddenLayersCode;
    static PyCode getWeightMatrixCode;
    static PyCode setWeightMatrixCode;
    static PyCode getDimensionCode;
    static PyCode planifyCode;
    static PyCode setPlanifiedWeightMatrixCode;
    static PyCode unplanifyLambdaCode;
    static PyCode unplanifyGenexprCode;
    static PyCode fromDimensionCode;
    static PyCode dimensionGenexprCode;
    static PyCode copyStructureCode;
    static PyCode fromPlanifiedWeightsCode;
    static PyCode clearActivationsCode;

    /**
     * Module body. It runs on import and leaves the names it binds in the module namespace: the
     * six layer classes, the WrongLayersOrganization exception, copy and Network.
     */
    public PyObject f$0(PyFrame frame) {
        frame.setline(1);
        String[] layerNames = new String[]{"SynapseLayer", "InputLayer", "OutputLayer", "SigmoidLayer",
                "SigmoidInputLayer", "SigmoidOutputLayer"};
        // importFrom returns the imported objects in the same order as layerNames, so the indices
        // used below must follow that array; adding a name means updating both.
        PyObject[] layerClasses = imp.importFrom("meldavio.mlp.layer", layerNames, frame, -1);
        frame.setlocal("SynapseLayer", layerClasses[0]);
        frame.setlocal("InputLayer", layerClasses[1]);
        frame.setlocal("OutputLayer", layerClasses[2]);
        frame.setlocal("SigmoidLayer", layerClasses[3]);
        frame.setlocal("SigmoidInputLayer", layerClasses[4]);
        frame.setlocal("SigmoidOutputLayer", layerClasses[5]);
        frame.setline(2);
        String[] exceptionNames = new String[]{"WrongLayersOrganization"};
        frame.setlocal("WrongLayersOrganization", imp.importFrom("meldavio.mlp", exceptionNames, frame, -1)[0]);
        frame.setline(3);
        String[] copyNames = new String[]{"copy"};
        frame.setlocal("copy", imp.importFrom("copy", copyNames, frame, -1)[0]);
        frame.setline(5);
        // Network derives from object. classCode runs Network$1 as the class body, and the locals
        // it returns become the class attributes.
        PyObject[] bases = new PyObject[]{frame.getname("object")};
        frame.setlocal("Network", Py.makeClass("Network", bases, Network$py.classCode));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body. It fills the class namespace in source order, and each PyFunction ties a code
     * object to its docstring and to the module globals.
     */
    public PyObject Network$1(PyFrame frame) {
        // Keeps a __module__ already present in the class namespace and falls back to the module's
        // __name__ otherwise.
        PyObject module = frame.f_locals.__finditem__("__module__");
        if (module == null) {
            module = frame.getname("__name__");
        }
        frame.setlocal("__module__", module);
        frame.setline(10);
        frame.setlocal("__doc__", Network$py.networkDoc);
        frame.setline(12);
        PyObject[] defaults = Py.EmptyObjects;
        frame.setlocal("__init__", new PyFunction(frame.f_globals, defaults, Network$py.initCode, Network$py.initDoc));
        frame.setline(40);
        // The single default None applies to the last parameter, layers. A call
        // fromWeightMatrix(matrix) therefore takes the branch that uses the sigmoid layer classes.
        PyObject[] fromWeightMatrixDefaults = new PyObject[]{frame.getname("None")};
        frame.setlocal("fromWeightMatrix", new PyFunction(frame.f_globals, fromWeightMatrixDefaults,
                Network$py.fromWeightMatrixCode, Network$py.fromWeightMatrixDoc));
        // Rebinding through classmethod makes the first argument the class itself, so the method
        // can be called on Network as well as on an instance.
        frame.setlocal("fromWeightMatrix",
                frame.getname("classmethod").__call__(frame.getname("fromWeightMatrix")));
        frame.setline(88);
        defaults = Py.EmptyObjects;
        frame.setlocal("getOutput",
                new PyFunction(frame.f_globals, defaults, Network$py.getOutputCode, Network$py.getOutputDoc));
        frame.setline(135);
        defaults = Py.EmptyObjects;
        frame.setlocal("classify",
                new PyFunction(frame.f_globals, defaults, Network$py.classifyCode, Network$py.classifyDoc));
        frame.setline(150);
        defaults = Py.EmptyObjects;
        frame.setlocal("getSynapseLayers", new PyFunction(frame.f_globals, defaults, Network$py.getSynapseLayersCode,
                Network$py.getSynapseLayersDoc));
        frame.setline(162);
        defaults = Py.EmptyObjects;
        frame.setlocal("getLayers",
                new PyFunction(frame.f_globals, defaults, Network$py.getLayersCode, Network$py.getLayersDoc));
        frame.setline(174);
        defaults = Py.EmptyObjects;
        frame.setlocal("getInputLayer", new PyFunction(frame.f_globals, defaults, Network$py.getInputLayerCode,
                Network$py.getInputLayerDoc));
        frame.setline(186);
        defaults = Py.EmptyObjects;
        frame.setlocal("getOutputLayer", new PyFunction(frame.f_globals, defaults, Network$py.getOutputLayerCode,
                Network$py.getOutputLayerDoc));
        frame.setline(198);
        defaults = Py.EmptyObjects;
        frame.setlocal("getHiddenLayers", new PyFunction(frame.f_globals, defaults, Network$py.getHiddenLayersCode,
                Network$py.getHiddenLayersDoc));
        frame.setline(210);
        defaults = Py.EmptyObjects;
        frame.setlocal("getWeightMatrix", new PyFunction(frame.f_globals, defaults, Network$py.getWeightMatrixCode,
                Network$py.getWeightMatrixDoc));
        frame.setline(225);
        defaults = Py.EmptyObjects;
        frame.setlocal("setWeightMatrix", new PyFunction(frame.f_globals, defaults, Network$py.setWeightMatrixCode,
                Network$py.setWeightMatrixDoc));
        frame.setline(240);
        defaults = Py.EmptyObjects;
        frame.setlocal("getDimension",
                new PyFunction(frame.f_globals, defaults, Network$py.getDimensionCode, Network$py.getDimensionDoc));
        frame.setline(262);
        defaults = Py.EmptyObjects;
        frame.setlocal("planify",
                new PyFunction(frame.f_globals, defaults, Network$py.planifyCode, Network$py.planifyDoc));
        frame.setline(282);
        defaults = Py.EmptyObjects;
        frame.setlocal("setPlanifiedWeightMatrix", new PyFunction(frame.f_globals, defaults,
                Network$py.setPlanifiedWeightMatrixCode, Network$py.setPlanifiedDoc));
        frame.setline(306);
        defaults = Py.EmptyObjects;
        frame.setlocal("fromDimension", new PyFunction(frame.f_globals, defaults, Network$py.fromDimensionCode,
                Network$py.fromDimensionDoc));
        // As with fromWeightMatrix, fromDimension receives the class. Because its body calls that
        // class, a subclass calling it gets an instance of the subclass.
        frame.setlocal("fromDimension",
                frame.getname("classmethod").__call__(frame.getname("fromDimension")));
        frame.setline(319);
        defaults = Py.EmptyObjects;
        frame.setlocal("copyStructure", new PyFunction(frame.f_globals, defaults, Network$py.copyStructureCode,
                Network$py.copyStructureDoc));
        frame.setline(331);
        defaults = Py.EmptyObjects;
        frame.setlocal("fromPlanifiedWeights", new PyFunction(frame.f_globals, defaults,
                Network$py.fromPlanifiedWeightsCode, Network$py.fromPlanifiedWeightsDoc));
        // fromPlanifiedWeights is also a class method; it delegates construction to
        // cls.fromDimension and only adds the weight loading.
        frame.setlocal("fromPlanifiedWeights",
                frame.getname("classmethod").__call__(frame.getname("fromPlanifiedWeights")));
        frame.setline(348);
        defaults = Py.EmptyObjects;
        frame.setlocal("clearActivations", new PyFunction(frame.f_globals, defaults, Network$py.clearActivationsCode,
                Network$py.clearActivationsDoc));
        return frame.getf_locals();
    }

    /**
     * Builds a network from a sequence of layer objects. Locals self, layers, i, layer, nextLayer
     * and synLayer sit in slots 0 to 5 as named in initCode.
     */
    public PyObject __init__$2(PyFrame frame) {
        frame.setline(18);
        PyString doc = Network$py.initDoc;
        frame.setline(19);
        // The first item must be an InputLayer instance. An empty sequence fails even earlier,
        // because indexing item 0 raises IndexError before isinstance runs.
        if (frame.getglobal("isinstance").__call__(frame.getlocal(1).__getitem__(Network$py.zero),
                frame.getglobal("InputLayer")).__not__().__nonzero__()) {
            frame.setline(20);
            throw Py.makeException(frame.getglobal("WrongLayersOrganization").__call__(
                    Network$py.firstLayerError));
        }

        frame.setline(21);
        // The last item must be an OutputLayer instance. Both checks raise WrongLayersOrganization
        // with a fixed message, and no attribute is set before they pass.
        if (frame.getglobal("isinstance").__call__(frame.getlocal(1).__getitem__(Network$py.minusOne),
                frame.getglobal("OutputLayer")).__not__().__nonzero__()) {
            frame.setline(22);
            throw Py.makeException(frame.getglobal("WrongLayersOrganization").__call__(
                    Network$py.lastLayerError));
        }

        frame.setline(25);
        PyObject value = frame.getlocal(1).__getitem__(Network$py.zero);
        frame.getlocal(0).__setattr__("inputLayer", value);
        frame.setline(26);
        value = frame.getlocal(1).__getitem__(Network$py.minusOne);
        frame.getlocal(0).__setattr__("outputLayer", value);
        frame.setline(27);
        value = frame.getlocal(1);
        // The given sequence object itself is stored here. It is what getLayers and getDimension
        // later return.
        frame.getlocal(0).__setattr__("layers", value);
        frame.setline(28);
        // Hidden layers are the slice between the first and the last item. With only an input
        // layer and an output layer the slice is empty.
        value = frame.getlocal(1).__getslice__(Network$py.one, Network$py.minusOne, null);
        frame.getlocal(0).__setattr__("hiddenLayers", value);
        frame.setline(29);
        PyObject[] items = Py.EmptyObjects;
        PyList synapseLayers = new PyList(items);
        frame.getlocal(0).__setattr__("synapseLayers", synapseLayers);
        frame.setline(30);
        // Walks every index but leaves at the first OutputLayer. Example: for [input, hidden,
        // output], i=0 links input to hidden, i=1 links hidden to output, and i=2 meets the output
        // layer and stops, leaving two synapse layers. An OutputLayer placed before the end stops
        // the linking there.
        PyObject iterator = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getlocal(1)))
                .__iter__();

        // Connect each layer to the next one until the output layer is reached
        while (true) {
            frame.setline(30);
            PyObject index = iterator.__iternext__();
            if (index == null) {
                break;
            }

            frame.setlocal(2, index);
            frame.setline(31);
            frame.setlocal(3, frame.getlocal(1).__getitem__(frame.getlocal(2)));
            frame.setline(32);
            if (frame.getglobal("isinstance").__call__(frame.getlocal(3), frame.getglobal("OutputLayer"))
                    .__nonzero__()) {
                break;
            }

            frame.setline(34);
            // layers[i+1] exists here: the last item is an OutputLayer, so its index has already
            // broken out of the loop before this line could read past the end.
            frame.setlocal(4, frame.getlocal(1).__getitem__(frame.getlocal(2)._add(Network$py.one)));
            frame.setline(35);
            // Each SynapseLayer gets the current layer as its source and the next one as its
            // target. Appending keeps synapseLayers in input-to-output order, which getOutput and
            // setPlanifiedWeightMatrix rely on.
            frame.setlocal(5, frame.getglobal("SynapseLayer").__call__(frame.getlocal(3), frame.getlocal(4)));
            frame.setline(36);
            frame.getlocal(0).__getattr__("synapseLayers").__getattr__("append").__call__(frame.getlocal(5));
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class method that sizes layers from a weight matrix, links them through Network and loads
     * the weights. Slot 0 holds the class because of the classmethod wrapping, and slots 1 to 13
     * follow the names in fromWeightMatrixCode.
     */
    public PyObject fromWeightMatrix$3(PyFrame frame) {
        frame.setline(49);
        PyString doc = Network$py.fromWeightMatrixDoc;
        frame.setline(50);
        // The three checks below run only when __debug__ is true. Each is skipped when layers is
        // None or empty, and a failure raises AssertionError with the stored message.
        if (frame.getglobal("__debug__").__nonzero__()) {
            PyObject check = frame.getlocal(2).__not__();
            if (!check.__nonzero__()) {
                // One layer class more than synapse layers in the matrix
                check = frame.getglobal("len").__call__(frame.getlocal(1))._add(Network$py.one)
                        ._eq(frame.getglobal("len").__call__(frame.getlocal(2)));
            }

            if (!check.__nonzero__()) {
                throw Py.makeException(Py.AssertionError, Network$py.layerMismatchError);
            }
        }

        frame.setline(51);
        if (frame.getglobal("__debug__").__nonzero__()) {
            PyObject check = frame.getlocal(2).__not__();
            if (!check.__nonzero__()) {
                // layers holds classes rather than instances, so issubclass is used here where
                // __init__ uses isinstance.
                check = frame.getglobal("issubclass").__call__(frame.getlocal(2).__getitem__(Network$py.zero),
                        frame.getglobal("InputLayer"));
            }

            if (!check.__nonzero__()) {
                throw Py.makeException(Py.AssertionError, Network$py.firstItemError);
            }
        }

        frame.setline(52);
        if (frame.getglobal("__debug__").__nonzero__()) {
            PyObject check = frame.getlocal(2).__not__();
            if (!check.__nonzero__()) {
                check = frame.getglobal("issubclass").__call__(frame.getlocal(2).__getitem__(Network$py.minusOne),
                        frame.getglobal("OutputLayer"));
            }

            if (!check.__nonzero__()) {
                throw Py.makeException(Py.AssertionError, Network$py.lastItemError);
            }
        }

        frame.setline(54);
        // synLayerCount is the number of synapse layers described by the matrix. Under __debug__
        // at least one is required.
        frame.setlocal(3, frame.getglobal("len").__call__(frame.getlocal(1)));
        frame.setline(55);
        if (frame.getglobal("__debug__").__nonzero__()) {
            PyObject check = frame.getlocal(3)._ge(Network$py.one);
            if (!check.__nonzero__()) {
                throw Py.makeException(Py.AssertionError, Network$py.noLayersError);
            }
        }

        frame.setline(57);
        // One hidden layer sits between each pair of consecutive synapse layers, so there is one
        // fewer hidden layer than synapse layers: two synapse layers give one hidden layer.
        frame.setlocal(4, frame.getlocal(3)._sub(Network$py.one));
        frame.setline(59);
        // Each row of weights carries an extra bias entry
        frame.setlocal(5, frame.getglobal("len").__call__(frame.getlocal(1).__getitem__(Network$py.zero)
                .__getitem__(Network$py.zero))._sub(Network$py.one));
        // The output size is the row count of the last synapse layer, one row per output neuron.
        // Example: matrix[0] with 3 rows of 3 and matrix[1] with 1 row of 4 give an input size of
        // 3 - 1 = 2 and an output size of 1.
        frame.setline(60);
        frame.setlocal(6, frame.getglobal("len").__call__(frame.getlocal(1).__getitem__(Network$py.minusOne)));
        frame.setline(62);
        // With a non-empty layers sequence, its first and last classes are instantiated with those
        // sizes. With None or an empty sequence, the sigmoid input and output layers are used.
        if (frame.getlocal(2).__nonzero__()) {
            frame.setline(63);
            frame.setlocal(7, frame.getlocal(2).__getitem__(Network$py.zero).__call__(frame.getlocal(5)));
            frame.setline(64);
            frame.setlocal(8, frame.getlocal(2).__getitem__(Network$py.minusOne).__call__(frame.getlocal(6)));
        } else {
            frame.setline(66);
            frame.setlocal(7, frame.getglobal("SigmoidInputLayer").__call__(frame.getlocal(5)));
            frame.setline(67);
            frame.setlocal(8, frame.getglobal("SigmoidOutputLayer").__call__(frame.getlocal(6)));
        }

        frame.setline(69);
        PyObject[] items = new PyObject[]{frame.getlocal(7)};
        frame.setlocal(9, new PyList(items));
        frame.setline(71);
        // Covers indices 1 to hiddenLayersCount inclusive. With a single synapse layer the range
        // is empty, and the network is just the input layer and the output layer.
        PyObject iterator = frame.getglobal("range").__call__(Network$py.one, frame.getlocal(4)._add(Network$py.one))
                .__iter__();

        while (true) {
            frame.setline(71);
            PyObject index = iterator.__iternext__();
            if (index == null) {
                // When the indices run out, the output layer is appended last, the finished layer
                // list is passed to Network, and the matrix is loaded into the synapse layers that
                // __init__ created.
                frame.setline(79);
                frame.getlocal(9).__getattr__("append").__call__(frame.getlocal(8));
                frame.setline(81);
                // This calls the module-level Network rather than the class held in slot 0.
                frame.setlocal(13, frame.getglobal("Network").__call__(frame.getlocal(9)));
                frame.setline(82);
                // setWeightMatrix checks, under __debug__, that the matrix has one entry per
                // synapse layer built by __init__.
                frame.getlocal(13).__getattr__("setWeightMatrix").__call__(frame.getlocal(1));
                frame.setline(84);
                PyObject net = frame.getlocal(13);
                frame.f_lasti = -1;
                return net;
            }

            frame.setlocal(10, index);
            frame.setline(72);
            // A hidden layer's size is the row width of matrix[i] minus the bias entry. Example:
            // matrix[1] rows of width 4 give a hidden size of 3, which matches the 3 rows of
            // matrix[0].
            frame.setlocal(11, frame.getglobal("len").__call__(frame.getlocal(1).__getitem__(frame.getlocal(10))
                    .__getitem__(Network$py.zero))._sub(Network$py.one));
            frame.setline(73);
            // The class comes from layers[i] when layers is given and that item is truthy;
            // otherwise SigmoidLayer is used.
            PyObject layerClass = frame.getlocal(2);
            if (layerClass.__nonzero__()) {
                layerClass = frame.getlocal(2).__getitem__(frame.getlocal(10));
            }

            if (layerClass.__nonzero__()) {
                frame.setline(74);
                frame.setlocal(12, frame.getlocal(2).__getitem__(frame.getlocal(10)).__call__(frame.getlocal(11)));
            } else {
                frame.setline(76);
                frame.setlocal(12, frame.getglobal("SigmoidLayer").__call__(frame.getlocal(11)));
            }

            frame.setline(77);
            frame.getlocal(9).__getattr__("append").__call__(frame.getlocal(12));
        }
    }

    /**
     * Runs one forward pass and leaves the activations in the layers for callers that need them
     * afterwards. Locals are self, input and synlayer.
     */
    public PyObject getOutput$4(PyFrame frame) {
        frame.setline(101);
        PyString doc = Network$py.getOutputDoc;
        frame.setline(102);
        // The input goes into the input layer first. Each sendForward then moves values one
        // synapse layer further, so the order of synapseLayers decides the result.
        frame.getlocal(0).__getattr__("inputLayer").__getattr__("setInput").__call__(frame.getlocal(1));
        frame.setline(103);
        PyObject iterator = frame.getlocal(0).__getattr__("synapseLayers").__iter__();

        while (true) {
            frame.setline(103);
            PyObject synapseLayer = iterator.__iternext__();
            if (synapseLayer == null) {
                frame.setline(129);
                // This string is only loaded and dropped; it has no effect on the result.
                PyString dump = Network$py.debugDump;
                frame.setline(131);
                // The result is whatever the output layer reports once the last synapse layer has
                // sent its values forward.
                PyObject output = frame.getlocal(0).__getattr__("outputLayer").__getattr__("getOutput").__call__();
                frame.f_lasti = -1;
                return output;
            }

            frame.setlocal(2, synapseLayer);
            frame.setline(104);
            frame.getlocal(2).__getattr__("sendForward").__call__();
        }
    }

    /**
     * Wraps getOutput between two clearActivations calls. Leftovers from an earlier pass can't
     * affect the result, and nothing from this pass stays behind afterwards.
     */
    public PyObject classify$5(PyFrame frame) {
        frame.setline(142);
        PyString doc = Network$py.classifyDoc;
        frame.setline(143);
        frame.getlocal(0).__getattr__("clearActivations").__call__();
        frame.setline(144);
        frame.setlocal(2, frame.getlocal(0).__getattr__("getOutput").__call__(frame.getlocal(1)));
        frame.setline(145);
        frame.getlocal(0).__getattr__("clearActivations").__call__();
        frame.setline(146);
        PyObject output = frame.getlocal(2);
        frame.f_lasti = -1;
        return output;
    }

    /**
     * Returns the list object that __init__ filled, not a fresh list.
     */
    public PyObject getSynapseLayers$6(PyFrame frame) {
        frame.setline(157);
        PyString doc = Network$py.getSynapseLayersDoc;
        frame.setline(158);
        PyObject result = frame.getlocal(0).__getattr__("synapseLayers");
        frame.f_lasti = -1;
        return result;
    }

    public PyObject getLayers$7(PyFrame frame) {
        frame.setline(169);
        PyString doc = Network$py.getLayersDoc;
        frame.setline(170);
        PyObject result = frame.getlocal(0).__getattr__("layers");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Returns the first item of the sequence given to __init__.
     */
    public PyObject getInputLayer$8(PyFrame frame) {
        frame.setline(181);
        PyString doc = Network$py.getInputLayerDoc;
        frame.setline(182);
        PyObject result = frame.getlocal(0).__getattr__("inputLayer");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Returns the last item of the sequence given to __init__.
     */
    public PyObject getOutputLayer$9(PyFrame frame) {
        frame.setline(193);
        PyString doc = Network$py.getOutputLayerDoc;
        frame.setline(194);
        PyObject result = frame.getlocal(0).__getattr__("outputLayer");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Returns the slice between the first and the last layer, taken when the network was built.
     */
    public PyObject getHiddenLayers$10(PyFrame frame) {
        frame.setline(205);
        PyString doc = Network$py.getHiddenLayersDoc;
        frame.setline(206);
        PyObject result = frame.getlocal(0).__getattr__("hiddenLayers");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Collects getConnectionsWeights from each synapse layer, in order, giving one entry per
     * synapse layer. That is the shape setWeightMatrix and fromWeightMatrix accept. Locals are
     * self, ret and lay.
     */
    public PyObject getWeightMatrix$11(PyFrame frame) {
        frame.setline(217);
        PyString doc = Network$py.getWeightMatrixDoc;
        frame.setline(218);
        PyObject[] items = Py.EmptyObjects;
        frame.setlocal(1, new PyList(items));
        frame.setline(219);
        PyObject iterator = frame.getlocal(0).__getattr__("synapseLayers").__iter__();

        while (true) {
            frame.setline(219);
            PyObject layer = iterator.__iternext__();
            if (layer == null) {
                frame.setline(221);
                // The list is turned into a tuple at the end; a network with no synapse layers
                // gives an empty tuple.
                PyObject result = frame.getglobal("tuple").__call__(frame.getlocal(1));
                frame.f_lasti = -1;
                return result;
            }

            frame.setlocal(2, layer);
            frame.setline(220);
            frame.getlocal(1).__getattr__("append")
                    .__call__(frame.getlocal(2).__getattr__("getConnectionsWeights").__call__());
        }
    }

    /**
     * Gives each synapse layer its own entry of the matrix, paired by position. Locals are self,
     * matrix3d, lay and layWeights.
     */
    public PyObject setWeightMatrix$12(PyFrame frame) {
        frame.setline(232);
        PyString doc = Network$py.setWeightMatrixDoc;
        frame.setline(233);
        // The length check runs only under __debug__. Without it, zip stops at the shorter of the
        // two and leaves the extra synapse layers or matrix entries untouched.
        if (frame.getglobal("__debug__").__nonzero__()) {
            PyObject check = frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("synapseLayers"))
                    ._eq(frame.getglobal("len").__call__(frame.getlocal(1)));
            if (!check.__nonzero__()) {
                throw Py.makeException(Py.AssertionError, Network$py.dimensionMismatchError);
            }
        }

        frame.setline(235);
        PyObject iterator = frame.getglobal("zip").__call__(frame.getlocal(0).__getattr__("synapseLayers"),
                frame.getlocal(1)).__iter__();

        while (true) {
            frame.setline(235);
            PyObject pair = iterator.__iternext__();
            if (pair == null) {
                frame.f_lasti = -1;
                return Py.None;
            }

            // Each zip item unpacks into exactly two values: the synapse layer and its weights.
            PyObject[] unpacked = Py.unpackSequence(pair, 2);
            frame.setlocal(2, unpacked[0]);
            frame.setlocal(3, unpacked[1]);
            frame.setline(236);
            frame.getlocal(2).__getattr__("setConnectionsWeights").__call__(frame.getlocal(3));
        }
    }

    /**
     * Returns the layers sequence itself. fromDimension reads it by calling getSkel on each item.
     */
    public PyObject getDimension$13(PyFrame frame) {
        frame.setline(248);
        PyString doc = Network$py.getDimensionDoc;
        frame.setline(258);
        PyObject result = frame.getlocal(0).__getattr__("layers");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Flattens the weight matrix into one list, synapse layer by synapse layer and row by row.
     * Locals are self, matrix, ret, layerWeights and outNeuron.
     */
    public PyObject planify$14(PyFrame frame) {
        frame.setline(272);
        PyString doc = Network$py.planifyDoc;
        frame.setline(273);
        frame.setlocal(1, frame.getlocal(0).__getattr__("getWeightMatrix").__call__());
        frame.setline(274);
        PyObject[] items = Py.EmptyObjects;
        frame.setlocal(2, new PyList(items));
        frame.setline(275);
        PyObject layerIterator = frame.getlocal(1).__iter__();

        while (true) {
            frame.setline(275);
            PyObject layerWeights = layerIterator.__iternext__();
            if (layerWeights == null) {
                frame.setline(278);
                // The result is a plain list, and its order is exactly the order that
                // setPlanifiedWeightMatrix reads back.
                PyObject result = frame.getlocal(2);
                frame.f_lasti = -1;
                return result;
            }

            frame.setlocal(3, layerWeights);
            frame.setline(276);
            PyObject neuronIterator = frame.getlocal(3).__iter__();

            while (true) {
                frame.setline(276);
                PyObject outNeuron = neuronIterator.__iternext__();
                if (outNeuron == null) {
                    break;
                }

                frame.setlocal(4, outNeuron);
                frame.setline(277);
                // In-place add extends the list with the entries of one row. Example: for a 2-3-1
                // network the rows are 3 of width 3 and then 1 of width 4, giving 9 + 4 = 13
                // values.
                frame.setlocal(2, frame.getlocal(2)._iadd(frame.getlocal(4)));
            }
        }
    }

    /**
     * Reverses planify: it cuts the flat list into one block per synapse layer, cuts each block
     * into rows and loads them. Locals are self, planifiedWeights, unplanify, start, synLay, the
     * two sizes, end and matrix.
     */
    public PyObject setPlanifiedWeightMatrix$15(PyFrame frame) {
        frame.setline(289);
        PyString doc = Network$py.setPlanifiedDoc;
        frame.setline(290);
        if (frame.getglobal("__debug__").__nonzero__()) {
            // Under __debug__ the length must equal that of planify() on this network; that call
            // builds the full current flat list just to count it.
            PyObject check = frame.getglobal("len").__call__(frame.getlocal(1))
                    ._eq(frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("planify").__call__()));
            if (!check.__nonzero__()) {
                throw Py.makeException(Py.AssertionError, Network$py.planifiedMismatchError);
            }
        }

        frame.setline(292);
        frame.setline(292);
        PyObject[] defaults = Py.EmptyObjects;
        // unplanify(line, lines, columns) returns a tuple of lines slices, each columns long,
        // taken in order from line.
        frame.setlocal(2, new PyFunction(frame.f_globals, defaults, Network$py.unplanifyLambdaCode));
        frame.setline(294);
        // start is the offset of the current synapse layer's block in the flat list.
        frame.setlocal(3, Network$py.zero);
        frame.setline(295);
        PyObject iterator = frame.getlocal(0).__getattr__("getSynapseLayers").__call__().__iter__();

        while (true) {
            frame.setline(295);
            PyObject synapseLayer = iterator.__iternext__();
            if (synapseLayer == null) {
                frame.f_lasti = -1;
                return Py.None;
            }

            frame.setlocal(4, synapseLayer);
            frame.setline(296);
            // Slot 5 receives the size of the synapse layer's output layer and is used as the row
            // count. Slot 6 receives the input layer size, and one is added to it for the bias
            // column.
            frame.setlocal(5,
                    frame.getglobal("len").__call__(frame.getlocal(4).__getattr__("getOutputLayer").__call__()));
            frame.setline(297);
            frame.setlocal(6,
                    frame.getglobal("len").__call__(frame.getlocal(4).__getattr__("getInputLayer").__call__()));
            frame.setline(298);
            // end = start + rows * (inputs + 1). Example: a 2-to-3 synapse layer from start 0
            // gives 0 + 3 * 3 = 9, and the following 3-to-1 layer gives 9 + 1 * 4 = 13.
            frame.setlocal(7, frame.getlocal(3)._add(frame.getlocal(5)._mul(frame.getlocal(6)._add(Network$py.one))));
            frame.setline(300);
            // The slice from start up to end becomes rows of inputs + 1 values each, the same
            // per-layer shape that getWeightMatrix collects.
            frame.setlocal(8, frame.getlocal(2)
                    .__call__(frame.getlocal(1).__getslice__(frame.getlocal(3), frame.getlocal(7), null),
                            frame.getlocal(5), frame.getlocal(6)._add(Network$py.one)));
            frame.setline(301);
            frame.getlocal(4).__getattr__("setConnectionsWeights").__call__(frame.getlocal(8));
            frame.setline(302);
            // The next synapse layer starts where this one ended, so blocks are read in the same
            // order planify wrote them.
            frame.setlocal(3, frame.getlocal(7));
        }
    }

    // Lambda splitting a flat weight list into a tuple of rows
    public PyObject f$16(PyFrame frame) {
        // line and columns move into closure cells so the generator built below can read them.
        // lines stays a plain local used only for xrange.
        frame.to_cell(0, 0);
        frame.to_cell(2, 1);
        frame.setline(292);
        PyObject tupleType = frame.getglobal("tuple");
        frame.setline(292);
        PyObject[] defaults = Py.EmptyObjects;
        PyObject[] closure = new PyObject[]{frame.getclosure(0), frame.getclosure(1)};
        // The generator receives the xrange(lines) iterator as its argument, and tuple drains it
        // into one tuple of rows.
        PyObject result = tupleType.__call__(new PyFunction(frame.f_globals, defaults, Network$py.unplanifyGenexprCode,
                null, closure).__call__(frame.getglobal("xrange").__call__(frame.getlocal(1)).__iter__()));
        frame.f_lasti = -1;
        return result;
    }

    // Generator yielding one row slice per index
    public PyObject f$17(PyFrame frame) {
        // f_lasti selects the entry point. On the first call the default branch builds the
        // iterator; after a yield, case 1 restores it from the saved locals and raises any
        // exception thrown into the generator.
        try {
            PyObject iterator;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iterator = (PyObject) savedLocals[2];
                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException) {
                        throw (Throwable) generatorInput;
                    }
                    break;
                }
                default:
                    frame.setline(292);
                    iterator = frame.getlocal(0).__iter__();
                    break;
            }

            frame.setline(292);
            PyObject index = iterator.__iternext__();
            // When the indices run out, f_lasti becomes -1 and returning None ends the generator.
            if (index == null) {
                frame.f_lasti = -1;
                return Py.None;
            }

            frame.setlocal(1, index);
            frame.setline(292);
            frame.setline(292);
            // Row i spans i*columns up to i*columns+columns. Example: with columns 3, i = 2 gives
            // the slice [6:9].
            PyObject row = frame.getderef(0).__getslice__(
                    frame.getlocal(1)._mul(frame.getderef(1)),
                    frame.getlocal(1)._mul(frame.getderef(1))._add(frame.getderef(1)), null);
            // Setting f_lasti to 1 and saving the iterator in slot 2 before returning is how this
            // method yields; the next call resumes in the case 1 branch.
            frame.f_lasti = 1;
            Object[] savedLocals = new Object[4];
            savedLocals[2] = iterator;
            savedLocals[3] = index;
            frame.f_savedlocals = savedLocals;
            return row;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is passed on unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Class method that builds a network from the getSkel() result of each item in dimensions,
     * calling cls so subclasses get their own type. Locals are cls, dimensions and a slot for the
     * generator.
     */
    public PyObject fromDimension$18(PyFrame frame) {
        frame.setline(314);
        PyString doc = Network$py.fromDimensionDoc;
        frame.setline(315);
        PyObject cls = frame.getlocal(0);
        PyObject tupleType = frame.getglobal("tuple");
        frame.setline(315);
        PyObject result = cls.__call__(tupleType.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects,
                Network$py.dimensionGenexprCode, (PyObject) null).__call__(frame.getlocal(1).__iter__())));
        frame.f_lasti = -1;
        return result;
    }

    // Generator yielding the skeleton of each layer
    public PyObject f$19(PyFrame frame) {
        // Same resume scheme as the row generator: case 1 restores the saved iterator and raises
        // any exception sent into the generator.
        try {
            PyObject iterator;
            switch (frame.f_lasti) {
                case 1: {
                    Object[] savedLocals = frame.f_savedlocals;
                    iterator = (PyObject) savedLocals[2];
                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException) {
                        throw (Throwable) generatorInput;
                    }
                    break;
                }
                default:
                    frame.setline(315);
                    iterator = frame.getlocal(0).__iter__();
                    break;
            }

            frame.setline(315);
            PyObject layer = iterator.__iternext__();
            if (layer == null) {
                frame.f_lasti = -1;
                return Py.None;
            }

            frame.setlocal(1, layer);
            frame.setline(315);
            frame.setline(315);
            // Yields one skeleton per layer, in the order of dimensions.
            PyObject skeleton = frame.getlocal(1).__getattr__("getSkel").__call__();
            frame.f_lasti = 1;
            Object[] savedLocals = new Object[4];
            savedLocals[2] = iterator;
            savedLocals[3] = layer;
            frame.f_savedlocals = savedLocals;
            return skeleton;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a new network of the same class from this network's layers by passing getDimension()
     * to fromDimension. This method sets no weights.
     */
    public PyObject copyStructure$20(PyFrame frame) {
        frame.setline(326);
        PyString doc = Network$py.copyStructureDoc;
        frame.setline(327);
        PyObject result = frame.getlocal(0).__getattr__("fromDimension")
                .__call__(frame.getlocal(0).__getattr__("getDimension").__call__());
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Class method that builds the structure with fromDimension and then loads a flat weight list
     * into it. Under __debug__, the weight count must match the new network's synapse layers.
     * Locals are cls, dimensions, planifiedWeights and net.
     */
    public PyObject fromPlanifiedWeights$21(PyFrame frame) {
        frame.setline(340);
        PyString doc = Network$py.fromPlanifiedWeightsDoc;
        frame.setline(341);
        frame.setlocal(3, frame.getlocal(0).__getattr__("fromDimension").__call__(frame.getlocal(1)));
        frame.setline(342);
        frame.getlocal(3).__getattr__("setPlanifiedWeightMatrix").__call__(frame.getlocal(2));
        frame.setline(344);
        PyObject net = frame.getlocal(3);
        frame.f_lasti = -1;
        return net;
    }

    /**
     * Calls clear on every synapse layer first and then on every layer, input and output included.
     * Locals are self, syn and lay.
     */
    public PyObject clearActivations$22(PyFrame frame) {
        frame.setline(355);
        PyString doc = Network$py.clearActivationsDoc;
        frame.setline(356);
        PyObject synapseIterator = frame.getlocal(0).__getattr__("synapseLayers").__iter__();

        while (true) {
            frame.setline(356);
            PyObject synapseLayer = synapseIterator.__iternext__();
            if (synapseLayer == null) {
                frame.setline(358);
                PyObject layerIterator = frame.getlocal(0).__getattr__("layers").__iter__();

                while (true) {
                    frame.setline(358);
                    PyObject layer = layerIterator.__iternext__();
                    if (layer == null) {
                        frame.f_lasti = -1;
                        return Py.None;
                    }

                    frame.setlocal(2, layer);
                    frame.setline(359);
                    frame.getlocal(2).__getattr__("clear").__call__();
                }
            }

            frame.setlocal(1, synapseLayer);
            frame.setline(357);
            frame.getlocal(1).__getattr__("clear").__call__();
        }
    }

    /**
     * Fills every static constant and code object, and path becomes the filename of each code
     * object. self is set first because every newCode call below passes it.
     */
    public Network$py(String path) {
        Network$py.self = this;
        Network$py.firstLayerError = PyString.fromInterned("First layer is not a valid InputLayer");
        Network$py.classifyDoc = PyString.fromInterned(
                "\n            Classify the input pattern, clearing all activations after\n\n            @author     Jan Example\n            @param      tuple   input   The input pattern\n            @return     tuple   The output response from the net\n        ");
        Network$py.getHiddenLayersDoc = PyString.fromInterned(
                "\n            Returns the hidden layers for this Network\n\n            @author     Jan Example\n            @param      void    void\n            @return     list    The list of hidden Layers object\n        ");
        Network$py.getLayersDoc = PyString.fromInterned(
                "\n            Returns the list of layers in this network\n\n            @author     Jan Example\n            @param      void    void\n            @return     tuple   The list of layers\n        ");
        Network$py.planifyDoc = PyString.fromInterned(
                "\n            Returns the matrix weights as a single-dimension tuple of values\n\n            This might be usefull to use as genes of a chromossome in\n            genetic algoritms or to store in a database, for example.\n\n            @author     Jan Example\n            @param      void    void\n            @return     tuple   All weights in this net\n        ");
        Network$py.setPlanifiedDoc = PyString.fromInterned(
                "\n            Set the weights of this net based on the unidimensionified weights\n\n            @author     Jan Example\n            @param      tuple   planifiedWeights    The list of weights\n            @return     void\n        ");
        Network$py.getDimensionDoc = PyString.fromInterned(
                "\n            Returns a tuple of layers with it's neuron's copy, representing\n            the dimensions of this network\n            \n            @author     Jan Example\n            @param      void    void\n            @return     tuple   The tuple of layer's copy\n        ");
        Network$py.debugDump = PyString.fromInterned(
                "\n        print 'input: %s' % list(self.inputLayer.getOutput())\n        print '---'\n        for i in self.hiddenLayers:\n            print 'hidden bias:'\n            for n in i:\n                print '%s -> %s' % (n, n.bias)\n            for out in i.getPreviousLayer().connectionsMatrix:\n                for inp in out:\n                    print 'hidden syn (%s->%s) weight %s | activ %s' % (inp.inputNeuron, inp.outputNeuron, inp.weight, inp.actualActivation)\n            for n in i:\n                print 'neuron info %s: input = %s, activation = %s, output = %s' % (n, n.getActualInputSum(), n.actualActivation, n.getOutput())\n        print '---'\n        print 'output bias'\n        for n in self.outputLayer:\n            print '%s -> %s' % (n, n.bias)\n        for out in self.outputLayer.getPreviousLayer().connectionsMatrix:\n            for inp in out:\n                print 'output syn %s weight %s' % (inp, inp.weight)\n        for n in self.outputLayer:\n            print 'neuron info %s: input = %s, activation = %s, output = %s' % (n, n.getActualInputSum(), n.actualActivation, n.getOutput())\n        print 'output: %s' % list(self.outputLayer.getOutput())\n        raw_input()\n        ");
        Network$py.getOutputDoc = PyString.fromInterned(
                "\n            Get the response from network for a given input, keeping the synapse activations\n\n            Use this method for implementing training algorithms, where you need\n            to keep activations after fetching results from network. To clear that\n            activations after, use cleanActivations() method. If you are not planning\n            to use the activations and only want to get the response from network,\n            use the classify() method\n\n            @author     Jan Example\n            @param      tuple   input   The input tuple\n            @return     tuple   The output from the network\n        ");
        Network$py.fromPlanifiedWeightsDoc = PyString.fromInterned(
                "\n            Build a Network based on it's dimensions tuple.\n\n            @author     Jan Example\n            @param      tuple   dimensions          The same return of getDimension() method\n            @param      list    planifiedWeights    The list of weights, as returned by planify() method\n            @return     object  The network\n        ");
        Network$py.layerMismatchError = PyString.fromInterned("Layer types and connection matrix length missmatch");
        Network$py.clearActivationsDoc = PyString.fromInterned(
                "\n            Clear all activations in this net\n\n            @author     Jan Example\n            @param      void    void\n            @return     void\n        ");
        Network$py.dimensionMismatchError = PyString.fromInterned(
                "Number of dimentions of given matrix do not match the number of synapse layers");
        Network$py.fromWeightMatrixDoc = PyString.fromInterned(
                "\n            Build a network based on the 3D-matrix of synapse layers' weights\n\n            @author     Jan Example\n            @param      tuple   matrix      The 3D matrix of weights\n            @param      tuple   layers      The tuple of layer classes to be used in network architecture\n            @return     object  The Network object\n        ");
        Network$py.sourcePath = PyString.fromInterned(
                "/home/jdoe/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/Network.py");
        Network$py.getOutputLayerDoc = PyString.fromInterned(
                "\n            Returns the output layer for this Network\n\n            @author     Jan Example\n            @param      void    void\n            @return     object  The output Layer object\n        ");
        Network$py.lastLayerError = PyString.fromInterned("Last layer is not a valid OutputLayer");
        Network$py.firstItemError = PyString.fromInterned(
                "First item of \"layers\" parameter must be a InputLayer subclass");
        Network$py.minusOne = Py.newInteger(-1);
        Network$py.getWeightMatrixDoc = PyString.fromInterned(
                "\n            Returns the weights of synapses as a tuple of tuples\n\n            @author     Jan Example\n            @param      void    void\n            @return     tuple   The weights\n        ");
        Network$py.planifiedMismatchError = PyString.fromInterned(
                "Given planified weights do not match the length of net planified weights");
        Network$py.copyStructureDoc = PyString.fromInterned(
                "\n            Builds a new network with the same structure as this one\n\n            @author     Jan Example\n            @param      void    void\n            @return     object  A new Network object\n        ");
        Network$py.lastItemError = PyString.fromInterned(
                "Last item of \"layers\" parameter must be a OutputLayer subclass");
        Network$py.networkDoc = PyString.fromInterned(
                "\n        A MLP neural network itself :)\n\n        @author     Jan Example\n    ");
        Network$py.getSynapseLayersDoc = PyString.fromInterned(
                "\n            Returns the synapse layers in this network\n\n            @author     Jan Example\n            @param      void    void\n            @return     list    The list of SynapseLayer\n        ");
        Network$py.noLayersError = PyString.fromInterned("You can only build Networks with layers :P");
        Network$py.initDoc = PyString.fromInterned(
                "\n            Build a network with the given layers\n\n            @author     Jan Example\n            @param      tuple   layers  A tuple of Layer objects\n        ");
        Network$py.setWeightMatrixDoc = PyString.fromInterned(
                "\n            Sets the weight of each synapse\n\n            @author     Jan Example\n            @param      tuple   matrix  The tuple of tuples matrix of weights\n            @return     void\n        ");
        Network$py.getInputLayerDoc = PyString.fromInterned(
                "\n            Returns the input layer for this Network\n\n            @author     Jan Example\n            @param      void    void\n            @return     object  The input Layer object\n        ");
        Network$py.one = Py.newInteger(1);
        Network$py.fromDimensionDoc = PyString.fromInterned(
                "\n            Build a new network based on the given dimensions\n\n            @author     Jan Example\n            @param      tuple   dimensions  The same return of getDimension() method\n            @return     object  The new network\n        ");
        Network$py.zero = Py.newInteger(0);
        // In each newCode call the first number is the argument count, and the number after
        // Network$py.self is the index that call_function switches on. It must match the case that
        // runs the intended body.
        Network$py.moduleCode = Py.newCode(0, new String[0], path, "<module>", 0, false, false, Network$py.self, 0,
                null, null, 0, 0);
        Network$py.classCode = Py.newCode(0, new String[0], path, "Network", 5, false, false, Network$py.self, 1,
                null, null, 0, 0);
        // The order of varNames sets the local slots: in __init__, getlocal(1) is layers and
        // getlocal(5) is synLayer. Reordering this array changes which value each slot holds.
        String[] varNames = new String[]{"self", "layers", "i", "layer", "nextLayer", "synLayer"};
        Network$py.initCode = Py.newCode(2, varNames, path, "__init__", 12, false, false, Network$py.self, 2, null,
                null, 0, 1);
        // The argument count of 3 covers the first three names, the class, matrix and layers; the
        // rest are locals.
        varNames = new String[]{"self", "matrix", "layers", "synLayerCount", "hiddenLayersCount", "inputLayerSize",
                "outputLayerSize", "inputLayer", "outputLayer", "netlayers", "i", "layerSize", "layer", "net"};
        Network$py.fromWeightMatrixCode = Py.newCode(3, varNames, path, "fromWeightMatrix", 40, false, false,
                Network$py.self, 3, null, null, 0, 1);
        varNames = new String[]{"self", "input", "synlayer"};
        Network$py.getOutputCode = Py.newCode(2, varNames, path, "getOutput", 88, false, false, Network$py.self, 4,
                null, null, 0, 1);
        varNames = new String[]{"self", "input", "out"};
        Network$py.classifyCode = Py.newCode(2, varNames, path, "classify", 135, false, false, Network$py.self, 5,
                null, null, 0, 1);
        varNames = new String[]{"self"};
        Network$py.getSynapseLayersCode = Py.newCode(1, varNames, path, "getSynapseLayers", 150, false, false,
                Network$py.self, 6, null, null, 0, 1);
        varNames = new String[]{"self"};
        Network$py.getLayersCode = Py.newCode(1, varNames, path, "getLayers", 162, false, false, Network$py.self, 7,
                null, null, 0, 1);
        varNames = new String[]{"self"};
        Network$py.getInputLayerCode = Py.newCode(1, varNames, path, "getInputLayer", 174, false, false,
                Network$py.self, 8, null, null, 0, 1);
        varNames = new String[]{"self"};
        Network$py.getOutputLayerCode = Py.newCode(1, varNames, path, "getOutputLayer", 186, false, false,
                Network$py.self, 9, null, null, 0, 1);
        varNames = new String[]{"self"};
        Network$py.getHiddenLayersCode = Py.newCode(1, varNames, path, "getHiddenLayers", 198, false, false,
                Network$py.self, 10, null, null, 0, 1);
        varNames = new String[]{"self", "ret", "lay"};
        Network$py.getWeightMatrixCode = Py.newCode(1, varNames, path, "getWeightMatrix", 210, false, false,
                Network$py.self, 11, null, null, 0, 1);
        varNames = new String[]{"self", "matrix3d", "lay", "layWeights"};
        Network$py.setWeightMatrixCode = Py.newCode(2, varNames, path, "setWeightMatrix", 225, false, false,
                Network$py.self, 12, null, null, 0, 1);
        varNames = new String[]{"self"};
        Network$py.getDimensionCode = Py.newCode(1, varNames, path, "getDimension", 240, false, false,
                Network$py.self, 13, null, null, 0, 1);
        varNames = new String[]{"self", "matrix", "ret", "layerWeights", "outNeuron"};
        Network$py.planifyCode = Py.newCode(1, varNames, path, "planify", 262, false, false, Network$py.self, 14,
                null, null, 0, 1);
        varNames = new String[]{"self", "planifiedWeights", "unplanify", "start", "synLay", "inpLen", "outLen", "end",
                "matrix"};
        Network$py.setPlanifiedWeightMatrixCode = Py.newCode(2, varNames, path, "setPlanifiedWeightMatrix", 282,
                false, false, Network$py.self, 15, null, null, 0, 1);
        varNames = new String[]{"line", "lines", "columns", "_(292_55)"};
        // cellNames marks line and columns as cells, which f$16 fills with to_cell before building
        // the generator.
        String[] cellNames = new String[]{"line", "columns"};
        Network$py.unplanifyLambdaCode = Py.newCode(3, varNames, path, "<lambda>", 292, false, false,
                Network$py.self, 16, cellNames, null, 0, 1);
        varNames = new String[]{"_(x)", "i"};
        // freeNames lets the generator read those cells, in this order, through getderef(0) for
        // line and getderef(1) for columns.
        String[] freeNames = new String[]{"line", "columns"};
        Network$py.unplanifyGenexprCode = Py.newCode(1, varNames, path, "<genexpr>", 292, false, false,
                Network$py.self, 17, null, freeNames, 0, 33);
        varNames = new String[]{"cls", "dimensions", "_(315_25)"};
        Network$py.fromDimensionCode = Py.newCode(2, varNames, path, "fromDimension", 306, false, false,
                Network$py.self, 18, null, null, 0, 1);
        varNames = new String[]{"_(x)", "lay"};
        Network$py.dimensionGenexprCode = Py.newCode(1, varNames, path, "<genexpr>", 315, false, false,
                Network$py.self, 19, null, null, 0, 33);
        varNames = new String[]{"self"};
        Network$py.copyStructureCode = Py.newCode(1, varNames, path, "copyStructure", 319, false, false,
                Network$py.self, 20, null, null, 0, 1);
        varNames = new String[]{"cls", "dimensions", "planifiedWeights", "net"};
        Network$py.fromPlanifiedWeightsCode = Py.newCode(3, varNames, path, "fromPlanifiedWeights", 331, false, false,
                Network$py.self, 21, null, null, 0, 1);
        varNames = new String[]{"self", "syn", "lay"};
        Network$py.clearActivationsCode = Py.newCode(1, varNames, path, "clearActivations", 348, false, false,
                Network$py.self, 22, null, null, 0, 1);
    }

    /**
     * Returns the module body's code object, which the runtime runs to execute the module.
     */
    public PyCode getMain() {
        return Network$py.moduleCode;
    }

    public static void main(String[] args) throws Exception {
        // Runs the module body as a script through the Jython runtime.
        Py.runMain(new Network$py("meldavio/mlp/Network$py"), args);
    }

    /**
     * Maps a code object's index to its Java method. The numbers match those passed to Py.newCode
     * in the constructor, and an unknown index returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return this.f$0(frame);
            case 1:
                return this.Network$1(frame);
            case 2:
                return this.__init__$2(frame);
            case 3:
                return this.fromWeightMatrix$3(frame);
            case 4:
                return this.getOutput$4(frame);
            case 5:
                return this.classify$5(frame);
            case 6:
                return this.getSynapseLayers$6(frame);
            case 7:
                return this.getLayers$7(frame);
            case 8:
                return this.getInputLayer$8(frame);
            case 9:
                return this.getOutputLayer$9(frame);
            case 10:
                return this.getHiddenLayers$10(frame);
            case 11:
                return this.getWeightMatrix$11(frame);
            case 12:
                return this.setWeightMatrix$12(frame);
            case 13:
                return this.getDimension$13(frame);
            case 14:
                return this.planify$14(frame);
            case 15:
                return this.setPlanifiedWeightMatrix$15(frame);
            case 16:
                return this.f$16(frame);
            case 17:
                return this.f$17(frame);
            case 18:
                return this.fromDimension$18(frame);
            case 19:
                return this.f$19(frame);
            case 20:
                return this.copyStructure$20(frame);
            case 21:
                return this.fromPlanifiedWeights$21(frame);
            case 22:
                return this.clearActivations$22(frame);
            default:
                return null;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime. The original object is thrown without
        // wrapping, and callers need no throws clause for checked types.
        throw (T) thrown;
    }
}
