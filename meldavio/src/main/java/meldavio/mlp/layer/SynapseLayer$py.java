/*
 * Builds, on the Jython runtime, a Python module that imports Synapse from meldavio.mlp and
 * defines a class SynapseLayer holding an input layer, an output layer and a matrix of Synapse
 * objects with one row per output unit and one column per input unit. Each Python function body is
 * a Java method reached by index through call_function, and the static PyCode fields created in
 * the constructor carry those indices and the local-variable names. Building a SynapseLayer links
 * both layers to it and fills the matrix. sendForward and sendBackward then walk that matrix and
 * the matching layer, setConnectionsWeights and getConnectionsWeights move rows of bias plus
 * weights in and out, and clear resets every synapse. The constructor must run before any body,
 * since every body reads static fields it assigns.
 */
package meldavio.mlp.layer;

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
import org.python.core.PyTuple;
import org.python.core.imp;

@APIVersion(39)
@MTime(1238861856000L)
public class SynapseLayer$py extends PyFunctionTable implements PyRunnable {
    /**
     * Table object passed to every Py.newCode in the constructor, so each code object dispatches
     * back into this instance's call_function.
     */
    static SynapseLayer$py instance;
    /**
     * Docstring constants, bound as __doc__ of their functions in classBody and loaded but unused
     * at the start of each body.
     */
    static PyString getConnectionsWeightsDoc;
    /**
     * Fixed message for a row-length mismatch, while dimensionMismatchFormat carries two %s slots
     * for the matrix and new-weights row counts.
     */
    static PyString dimensionMismatchMessage;
    static PyString clearDoc;
    static PyString setConnectionsWeightsDoc;
    static PyString dimensionMismatchFormat;
    static PyString connectUnitsDoc;
    static PyString sourceFileName;
    static PyString getInputLayerDoc;
    static PyString sendBackwardDoc;
    static PyString sendForwardDoc;
    static PyString initDoc;
    static PyString getOutputLayerDoc;
    static PyString connectLayersDoc;
    /**
     * Shared integer constants: zero indexes the first synapse of a row or the bias, and one is
     * the slice start that drops the bias.
     */
    static PyInteger one;
    static PyInteger zero;
    static PyString classDoc;
    static PyString getConnectionsMatrixDoc;
    /**
     * Code objects, one per body method; the index each gets in Py.newCode is the case number that
     * call_function dispatches on.
     */
    static PyCode moduleCode;
    static PyCode classCode;
    static PyCode initCode;
    static PyCode getConnectionsMatrixCode;
    static PyCode setConnectionsWeightsCode;
    static PyCode getConnectionsWeightsCode;
    /**
     * Generator code for getConnectionsWeights; clearOuterGenexprCode and clearInnerGenexprCode
     * are the two nested generators used by clear.
     */
    static PyCode weightsRowGenexprCode;
    static PyCode connectUnitsCode;
    static PyCode connectLayersCode;
    static PyCode getInputLayerCode;
    static PyCode getOutputLayerCode;
    static PyCode sendForwardCode;
    static PyCode sendBackwardCode;
    static PyCode clearCode;
    static PyCode clearOuterGenexprCode;
    static PyCode clearInnerGenexprCode;

    /**
     * Runs the module top level: binds Synapse, then creates the class from classCode with object
     * as its only base.
     */
    public PyObject moduleBody(PyFrame frame) {
        frame.setline(1);
        String[] fromNames = new String[1];
        fromNames[0] = "Synapse";
        // importFrom returns one entry per requested name, so index 0 is the Synapse binding that
        // connectUnitsBody later looks up as a global.
        frame.setlocal("Synapse", imp.importFrom("meldavio.mlp", fromNames, frame, -1)[0]);
        frame.setline(3);
        PyObject[] bases = new PyObject[1];
        bases[0] = frame.getname("object");
        frame.setlocal("SynapseLayer", Py.makeClass("SynapseLayer", bases, classCode));
        // f_lasti of -1 marks the frame as finished, the same convention every body below follows
        // before returning.
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Fills the class namespace; __module__ keeps any value already present and otherwise falls
     * back to the module __name__.
     */
    public PyObject classBody(PyFrame frame) {
        PyObject tmp = frame.f_locals.__finditem__("__module__");
        if (tmp == null)
            tmp = frame.getname("__name__");
        frame.setlocal("__module__", tmp);
        frame.setline(12);
        frame.setlocal("__doc__", classDoc);
        frame.setline(14);
        // Every method is a PyFunction with no default arguments (Py.EmptyObjects), sharing the
        // module globals so it can see Synapse.
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, initCode, initDoc));
        frame.setline(29);
        frame.setlocal("getConnectionsMatrix", new PyFunction(frame.f_globals, Py.EmptyObjects, getConnectionsMatrixCode, getConnectionsMatrixDoc));
        frame.setline(41);
        frame.setlocal("setConnectionsWeights", new PyFunction(frame.f_globals, Py.EmptyObjects, setConnectionsWeightsCode, setConnectionsWeightsDoc));
        frame.setline(66);
        frame.setlocal("getConnectionsWeights", new PyFunction(frame.f_globals, Py.EmptyObjects, getConnectionsWeightsCode, getConnectionsWeightsDoc));
        frame.setline(78);
        // The _SynapseLayer__ prefix is the class-private mangled name, and initBody and
        // connectLayersBody call these helpers by exactly these attribute names.
        frame.setlocal("_SynapseLayer__connectUnits", new PyFunction(frame.f_globals, Py.EmptyObjects, connectUnitsCode, connectUnitsDoc));
        frame.setline(91);
        frame.setlocal("_SynapseLayer__connectLayers", new PyFunction(frame.f_globals, Py.EmptyObjects, connectLayersCode, connectLayersDoc));
        frame.setline(115);
        frame.setlocal("getInputLayer", new PyFunction(frame.f_globals, Py.EmptyObjects, getInputLayerCode, getInputLayerDoc));
        frame.setline(127);
        frame.setlocal("getOutputLayer", new PyFunction(frame.f_globals, Py.EmptyObjects, getOutputLayerCode, getOutputLayerDoc));
        frame.setline(139);
        frame.setlocal("sendForward", new PyFunction(frame.f_globals, Py.EmptyObjects, sendForwardCode, sendForwardDoc));
        frame.setline(158);
        frame.setlocal("sendBackward", new PyFunction(frame.f_globals, Py.EmptyObjects, sendBackwardCode, sendBackwardDoc));
        frame.setline(176);
        frame.setlocal("clear", new PyFunction(frame.f_globals, Py.EmptyObjects, clearCode, clearDoc));
        // The returned locals mapping becomes the class dictionary that Py.makeClass uses.
        return frame.getf_locals();
    }

    /**
     * Locals 0, 1 and 2 are self, inputLayer and outputLayer, in the order given by initArgs.
     */
    public PyObject initBody(PyFrame frame) {
        frame.setline(21);
        PyString tmp = initDoc;
        frame.setline(22);
        PyObject inputLayer = frame.getlocal(1);
        frame.getlocal(0).__setattr__("inputLayer", inputLayer);
        frame.setline(23);
        PyObject outputLayer = frame.getlocal(2);
        frame.getlocal(0).__setattr__("outputLayer", outputLayer);
        frame.setline(24);
        // connectLayersBody assigns its own fresh list, so the matrix seen after construction is
        // the one it builds.
        PyList connectionsMatrix = new PyList(Py.EmptyObjects);
        frame.getlocal(0).__setattr__("connectionsMatrix", connectionsMatrix);
        frame.setline(25);
        // Must follow both layer assignments, because connectLayersBody reads inputLayer and
        // outputLayer for sizes, units and back-links.
        frame.getlocal(0).__getattr__("_SynapseLayer__connectLayers").__call__();
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the same list object stored on the instance, so changes a caller makes to it reach
     * the synapses this layer walks.
     */
    public PyObject getConnectionsMatrixBody(PyFrame frame) {
        frame.setline(36);
        PyString tmp = getConnectionsMatrixDoc;
        frame.setline(37);
        PyObject tmp2 = frame.getlocal(0).__getattr__("connectionsMatrix");
        frame.f_lasti = -1;
        return tmp2;
    }

    /**
     * Locals are newWeights, matrix, line, lineWeights, syn and synWeight at slots 1 to 6.
     * newWeights needs one row per output unit, each being a bias followed by one weight per input
     * unit. With 2 inputs and 3 outputs it is 3 rows like (b, w0, w1).
     */
    public PyObject setConnectionsWeightsBody(PyFrame frame) {
        frame.setline(48);
        PyString tmp = setConnectionsWeightsDoc;
        frame.setline(49);
        PyObject tmp2 = frame.getlocal(0).__getattr__("connectionsMatrix");
        frame.setlocal(2, tmp2);
        frame.setline(50);
        // Both length checks run only while __debug__ is true; without them, zip simply stops at
        // the shorter sequence.
        if (frame.getglobal("__debug__").__nonzero__()) {
            PyObject tmp4 = frame.getglobal("len").__call__(frame.getlocal(2))._eq(frame.getglobal("len").__call__(frame.getlocal(1)));
            if (tmp4.__nonzero__())
                ;
            else {
                PyObject tmp5 = dimensionMismatchFormat;

                PyObject tmp6[] = new PyObject[2];
                tmp6[0] = frame.getglobal("len").__call__(frame.getlocal(2));

                tmp6[1] = frame.getglobal("len").__call__(frame.getlocal(1));
                // Fills the two slots with the matrix row count and the new row count, e.g. a
                // 3-row matrix given 2 rows yields "... 3 | 2".
                tmp5 = tmp5._mod(new PyTuple(tmp6));
                throw Py.makeException(Py.AssertionError, tmp5);
            }
        }
        frame.setline(52);
        // Pairs each synapse row with its weights row by position, so row o of newWeights goes to
        // output unit o.
        PyObject linePairs = frame.getglobal("zip").__call__(frame.getlocal(2), frame.getlocal(1));
        PyObject tail = linePairs.__iter__();
        while (true) {
            frame.setline(52);
            PyObject head = tail.__iternext__();
            if (head == null)
                break;
            // Each zip item must unpack into exactly two values, the synapse row and its weights.
            PyObject[] tmp8 = Py.unpackSequence(head, 2);
            PyObject tmp9 = tmp8[0];
            frame.setlocal(3, tmp9);
            tmp9 = null;
            tmp9 = tmp8[1];
            frame.setlocal(4, tmp9);
            tmp9 = null;
            frame.setline(53);
            if (frame.getglobal("__debug__").__nonzero__()) {
                // A weights row must be one longer than its synapse row: 2 synapses need 3 values,
                // the extra one being the bias.
                PyObject tmp10 = frame.getglobal("len").__call__(frame.getlocal(3))._eq(frame.getglobal("len").__call__(frame.getlocal(4))._sub(one));
                if (tmp10.__nonzero__())
                    ;
                else {
                    PyString tmp11 = dimensionMismatchMessage;
                    throw Py.makeException(Py.AssertionError, tmp11);
                }
            }
            frame.setline(56);
            // The bias goes to the output neuron of the row's first synapse; connectLayersBody
            // builds every synapse of row o with the same outUnit. An empty row fails on index
            // zero.
            frame.getlocal(3).__getitem__(zero).__getattr__("getOutputNeuron").__call__().__getattr__("setBias").__call__(frame.getlocal(4).__getitem__(zero));
            frame.setline(57);
            // Drops the bias so the remaining weights line up with the synapses column by column,
            // e.g. (b, w0, w1) becomes (w0, w1).
            PyObject tmp12 = frame.getlocal(4).__getslice__(one, null, null);
            frame.setlocal(4, tmp12);
            tmp12 = null;
            frame.setline(60);
            PyObject synapseTuple = frame.getglobal("zip").__call__(frame.getlocal(3), frame.getlocal(4));
            PyObject it2 = synapseTuple.__iter__();
            while (true) {
                frame.setline(60);
                PyObject head2 = it2.__iternext__();
                if (head2 == null)
                    break;
                PyObject[] tmp13 = Py.unpackSequence(head2, 2);
                PyObject tmp14 = tmp13[0];
                frame.setlocal(5, tmp14);
                tmp14 = null;
                tmp14 = tmp13[1];
                frame.setlocal(6, tmp14);
                tmp14 = null;
                frame.setline(61);
                // Synapse i of the row gets weight i, in the input-unit order connectLayersBody
                // used.
                frame.getlocal(5).__getattr__("setWeight").__call__(frame.getlocal(6));
            }
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns a tuple of rows shaped like setConnectionsWeights' input, each (bias, w0, w1, ...).
     * A row whose output neuron has bias 0.5 and synapse weights 0.1 and 0.2 gives (0.5, 0.1,
     * 0.2).
     */
    public PyObject getConnectionsWeightsBody(PyFrame frame) {
        frame.setline(73);
        PyObject tmp = getConnectionsWeightsDoc;
        frame.setline(74);
        tmp = frame.getglobal("tuple");
        frame.setline(74);
        // The generator gets an iterator over the matrix as its single argument, and tuple drains
        // it so every row is read before returning.
        tmp = tmp.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, weightsRowGenexprCode, (PyObject) null).__call__(frame.getlocal(0).__getattr__("connectionsMatrix").__iter__()));
        frame.f_lasti = -1;
        return tmp;
    }

    /**
     * Generator body resumed once per row. With f_lasti at 1 it restores the row iterator from
     * f_savedlocals; otherwise it starts by iterating local 0, the iterator passed in.
     */
    public PyObject weightsRowGenexprBody(PyFrame frame) {
        try {
            PyObject tail;
            switch (frame.f_lasti) {
                case 1:
                    Object[] __savedlocals__ = frame.f_savedlocals;
                    tail = (PyObject) __savedlocals__[2];
                    Object generatorInput = frame.getGeneratorInput();
                    // A value thrown into the generator is raised here, at the point where it was
                    // suspended.
                    if (generatorInput instanceof PyException)
                        throw (Throwable) generatorInput;
                    break;
                default:
                    frame.setline(74);
                    tail = frame.getlocal(0).__iter__();
                    break;
            }
            while (true) {
                frame.setline(74);
                PyObject head2 = tail.__iternext__();
                if (head2 == null)
                    break;
                frame.setlocal(1, head2);
                frame.setline(74);
                frame.setline(74);
                PyObject tmp2 = frame.getglobal("tuple");
                PyObject biasItem[] = new PyObject[1];
                // The bias is read from the output neuron of the row's first synapse, so an empty
                // row raises instead of yielding.
                biasItem[0] = frame.getlocal(1).__getitem__(zero).__getattr__("getOutputNeuron").__call__().__getattr__("getBias").__call__();
                PyList biasList = new PyList(biasItem);
                PyObject weightList = new PyList();
                // The append method of a fresh list is held in local 2 while the row's weights are
                // collected, and that local is removed afterwards.
                frame.setlocal(2, weightList.__getattr__("append"));
                frame.setline(74);
                PyObject it2 = frame.getlocal(1).__iter__();
                while (true) {
                    frame.setline(74);
                    PyObject head3 = it2.__iternext__();
                    if (head3 == null)
                        break;
                    frame.setlocal(3, head3);
                    frame.setline(74);
                    frame.getlocal(2).__call__(frame.getlocal(3).__getattr__("getWeight").__call__());
                }
                frame.setline(74);
                frame.dellocal(2);
                // List concatenation puts the bias first, then the weights in column order, before
                // the row becomes a tuple.
                PyObject sumList2 = biasList._add(weightList);
                PyObject x = tmp2.__call__(sumList2);
                // Records the resume point and saves the row iterator in slot 2, where the resume
                // branch reads it, so the next call continues with the following row.
                frame.f_lasti = 1;
                Object __savedlocals__[] = new Object[6];
                __savedlocals__[2] = tail;
                __savedlocals__[3] = head2;
                frame.f_savedlocals = __savedlocals__;
                return x;
            }
            // Once the iterator is exhausted the generator ends; f_lasti of -1 means no further
            // resume.
            frame.f_lasti = -1;
            return Py.None;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates one Synapse through the module-level Synapse name, passing the input unit first and
     * the output unit second.
     */
    public PyObject connectUnitsBody(PyFrame frame) {
        frame.setline(86);
        PyObject tmp = connectUnitsDoc;
        frame.setline(87);
        tmp = frame.getglobal("Synapse").__call__(frame.getlocal(1), frame.getlocal(2));
        frame.f_lasti = -1;
        return tmp;
    }

    /**
     * Replaces the matrix, makes this object the input layer's next layer and the output layer's
     * previous layer, then builds the synapses. Locals are o, outUnit, i, inUnit and synapse. Both
     * layers must support len and indexing. With 2 input and 3 output units, the matrix becomes 3
     * rows of 2 synapses, and matrix[o][i] joins input i to output o.
     */
    public PyObject connectLayersBody(PyFrame frame) {
        frame.setline(98);
        PyObject tmp = connectLayersDoc;
        frame.setline(99);
        PyObject connectionsMatrix = new PyList(Py.EmptyObjects);
        frame.getlocal(0).__setattr__("connectionsMatrix", connectionsMatrix);
        frame.setline(100);
        frame.getlocal(0).__getattr__("inputLayer").__getattr__("setNextLayer").__call__(frame.getlocal(0));
        frame.setline(101);
        frame.getlocal(0).__getattr__("outputLayer").__getattr__("setPreviousLayer").__call__(frame.getlocal(0));

        frame.setline(104);
        // Sizes come from len of the layers, so an empty output layer leaves an empty matrix and
        // an empty input layer leaves empty rows.
        PyObject outputIndices = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("outputLayer")));
        PyObject tail_1 = outputIndices.__iter__();
        while (true) {
            frame.setline(104);
            PyObject head_1 = tail_1.__iternext__();
            if (head_1 == null)
                break;
            frame.setlocal(1, head_1);
            frame.setline(105);
            // The empty row is appended before the inner loop so index o already refers to it when
            // synapses are added.
            frame.getlocal(0).__getattr__("connectionsMatrix").__getattr__("append").__call__(new PyList(Py.EmptyObjects));
            frame.setline(106);
            tmp = frame.getlocal(0).__getattr__("outputLayer").__getitem__(frame.getlocal(1));
            frame.setlocal(2, tmp);
            tmp = null;
            frame.setline(108);
            PyObject inputIndices = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("inputLayer")));
            PyObject tail = inputIndices.__iter__();
            while (true) {
                frame.setline(108);
                PyObject head = tail.__iternext__();
                if (head == null)
                    break;
                frame.setlocal(3, head);
                frame.setline(109);
                tmp = frame.getlocal(0).__getattr__("inputLayer").__getitem__(frame.getlocal(3));
                frame.setlocal(4, tmp);
                tmp = null;
                frame.setline(110);
                // Calls the private helper through self, so each new synapse joins inUnit to
                // outUnit in that order.
                tmp = frame.getlocal(0).__getattr__("_SynapseLayer__connectUnits").__call__(frame.getlocal(4), frame.getlocal(2));
                frame.setlocal(5, tmp);
                tmp = null;
                frame.setline(111);
                frame.getlocal(0).__getattr__("connectionsMatrix").__getitem__(frame.getlocal(1)).__getattr__("append").__call__(frame.getlocal(5));
            }
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns the layer object passed to the constructor.
     */
    public PyObject getInputLayerBody(PyFrame frame) {
        frame.setline(122);
        PyString tmp = getInputLayerDoc;
        frame.setline(123);
        PyObject tmp2 = frame.getlocal(0).__getattr__("inputLayer");
        frame.f_lasti = -1;
        return tmp2;
    }

    /**
     * Returns the layer object passed to the constructor.
     */
    public PyObject getOutputLayerBody(PyFrame frame) {
        frame.setline(134);
        PyString tmp = getOutputLayerDoc;
        frame.setline(135);
        PyObject tmp2 = frame.getlocal(0).__getattr__("outputLayer");
        frame.f_lasti = -1;
        return tmp2;
    }

    /**
     * Activates every synapse row by row, o outer and i inner, and only then activates each output
     * unit. Each unit's activate call therefore comes after all synapses have run. Locals are o, i
     * and unit.
     */
    public PyObject sendForwardBody(PyFrame frame) {
        frame.setline(147);
        PyObject tmp = sendForwardDoc;
        frame.setline(149);
        PyObject outputLayer = frame.getlocal(0).__getattr__("outputLayer");
        PyObject outputCount = frame.getglobal("len").__call__(outputLayer);
        // Loop bounds come from the current layer sizes, not the matrix, so the layers must still
        // match the sizes the matrix was built with or indexing raises.
        PyObject outputIndices = frame.getglobal("range").__call__(outputCount);
        PyObject tail_1 = outputIndices.__iter__();
        while (true) {
            frame.setline(149);
            PyObject head_1 = tail_1.__iternext__();
            if (head_1 == null)
                break;
            frame.setlocal(1, head_1);
            frame.setline(150);
            tmp = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("inputLayer")));
            PyObject tail = tmp.__iter__();
            while (true) {
                frame.setline(150);
                PyObject head2 = tail.__iternext__();
                if (head2 == null)
                    break;
                frame.setlocal(2, head2);
                frame.setline(151);
                frame.getlocal(0).__getattr__("connectionsMatrix").__getitem__(frame.getlocal(1)).__getitem__(frame.getlocal(2)).__getattr__("activate").__call__();
            }
        }
        frame.setline(153);
        // Second pass over the output layer itself, begun only after the whole synapse matrix has
        // been activated.
        PyObject outputUnits = frame.getlocal(0).__getattr__("outputLayer");
        PyObject it = outputUnits.__iter__();
        while (true) {
            frame.setline(153);
            PyObject head = it.__iternext__();
            if (head == null)
                break;
            frame.setlocal(3, head);
            frame.setline(154);
            frame.getlocal(3).__getattr__("activate").__call__();
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Mirror of sendForwardBody: calls backwardActivate on every synapse in the same row-major
     * order, then on each unit of the input layer.
     */
    public PyObject sendBackwardBody(PyFrame frame) {
        frame.setline(165);
        PyObject tmp = sendBackwardDoc;
        frame.setline(166);
        tmp = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("outputLayer")));
        PyObject tail_1 = tmp.__iter__();
        while (true) {
            frame.setline(166);
            PyObject head_1 = tail_1.__iternext__();
            if (head_1 == null)
                break;
            frame.setlocal(1, head_1);
            frame.setline(167);
            // Bounds again come from layer lengths, so matrix[o][i] must exist for every output
            // index o and input index i.
            PyObject tmp2 = frame.getglobal("range").__call__(frame.getglobal("len").__call__(frame.getlocal(0).__getattr__("inputLayer")));
            PyObject tail = tmp2.__iter__();
            while (true) {
                frame.setline(167);
                PyObject head2 = tail.__iternext__();
                if (head2 == null)
                    break;
                frame.setlocal(2, head2);
                frame.setline(168);
                frame.getlocal(0).__getattr__("connectionsMatrix").__getitem__(frame.getlocal(1)).__getitem__(frame.getlocal(2)).__getattr__("backwardActivate").__call__();
            }
        }
        frame.setline(169);
        // Input units are reached only after every synapse has run backwardActivate.
        PyObject inputUnits = frame.getlocal(0).__getattr__("inputLayer");
        PyObject it = inputUnits.__iter__();
        while (true) {
            frame.setline(169);
            PyObject head = it.__iternext__();
            if (head == null)
                break;
            frame.setlocal(3, head);
            frame.setline(170);
            frame.getlocal(3).__getattr__("backwardActivate").__call__();
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Calls clear on every synapse through two nested generators. tuple forces both to run to
     * completion, its result is discarded, and the method returns None.
     */
    public PyObject clearBody(PyFrame frame) {
        frame.setline(183);
        PyObject tmp = clearDoc;
        frame.setline(184);
        tmp = frame.getglobal("tuple");
        frame.setline(184);
        // The outer generator gets an iterator over the matrix rows, and each of its yields drains
        // an inner generator over one row.
        tmp = tmp.__call__(new PyFunction(frame.f_globals, Py.EmptyObjects, clearOuterGenexprCode, (PyObject) null).__call__(frame.getlocal(0).__getattr__("connectionsMatrix").__iter__()));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Outer clear generator: yields one tuple per matrix row, built by draining an inner generator
     * over that row. It resumes the same way as weightsRowGenexprBody, keeping the row iterator in
     * saved slot 2.
     */
    public PyObject clearOuterGenexprBody(PyFrame frame) {
        try {
            PyObject tail;
            switch (frame.f_lasti) {
                case 1:
                    Object[] __savedlocals__ = frame.f_savedlocals;
                    tail = (PyObject) __savedlocals__[2];
                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException)
                        throw (Throwable) generatorInput;
                    break;
                default:
                    frame.setline(184);
                    tail = frame.getlocal(0).__iter__();
                    break;
            }
            while (true) {
                frame.setline(184);
                PyObject head2 = tail.__iternext__();
                if (head2 == null)
                    break;
                frame.setlocal(1, head2);
                frame.setline(184);
                frame.setline(184);
                PyObject tmp2 = frame.getglobal("tuple");
                frame.setline(184);
                PyObject x = new PyFunction(frame.f_globals, Py.EmptyObjects, clearInnerGenexprCode, (PyObject) null);
                // The inner generator gets an iterator over the current row, and tuple consumes
                // it, so every synapse in the row is cleared before this yield.
                PyObject innerGenerator = x.__call__(frame.getlocal(1).__iter__());
                x = tmp2.__call__(innerGenerator);
                frame.f_lasti = 1;
                Object __savedlocals__[] = new Object[5];
                __savedlocals__[2] = tail;
                __savedlocals__[3] = head2;
                frame.f_savedlocals = __savedlocals__;
                return x;
            }
            frame.f_lasti = -1;
            return Py.None;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Inner clear generator: calls clear on one synapse per resume and yields its return value,
     * keeping the synapse iterator in saved slot 2 between calls.
     */
    public PyObject clearInnerGenexprBody(PyFrame frame) {
        try {
            PyObject tail;
            switch (frame.f_lasti) {
                case 1:
                    Object[] __savedlocals__ = frame.f_savedlocals;
                    tail = (PyObject) __savedlocals__[2];
                    Object generatorInput = frame.getGeneratorInput();
                    if (generatorInput instanceof PyException)
                        throw (Throwable) generatorInput;
                    break;
                default:
                    frame.setline(184);
                    tail = frame.getlocal(0).__iter__();
                    break;
            }
            while (true) {
                frame.setline(184);
                PyObject head2 = tail.__iternext__();
                if (head2 == null)
                    break;
                frame.setlocal(1, head2);
                frame.setline(184);
                frame.setline(184);
                // Runs before the yield, so a synapse is cleared only when the consumer asks for
                // the next item, which the surrounding tuple call always does.
                PyObject tmp2 = frame.getlocal(1).__getattr__("clear").__call__();
                frame.f_lasti = 1;
                Object __savedlocals__[] = new Object[4];
                __savedlocals__[2] = tail;
                __savedlocals__[3] = head2;
                frame.f_savedlocals = __savedlocals__;
                return tmp2;
            }
            frame.f_lasti = -1;
            return Py.None;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns instance first, because every Py.newCode call below passes it as the table the code
     * dispatches into; then it creates the string and integer constants and the code objects.
     */
    public SynapseLayer$py(String fileName) {
        instance = this;
        getConnectionsMatrixDoc = PyString.fromInterned("\n            Returns the matrix of Synapses in this Layer\n\n            @author     Alex Sample\n            @param      void    void\n            @param      tuple   The list of lists of Synapse objects\n        ");
        getConnectionsWeightsDoc = PyString.fromInterned("\n            Get the connections weights matrix\n\n            @author     Alex Sample\n            @param      void    void\n            @return     tuple   The connection matrix\n        ");
        dimensionMismatchMessage = PyString.fromInterned("Dimension missmatch in setConnectionsWeights!");
        clearDoc = PyString.fromInterned("\n            Clear all activations for synapses in this layer\n\n            @author     Alex Sample\n            @param      void    void\n            @return     void\n        ");
        setConnectionsWeightsDoc = PyString.fromInterned("\n            Defines the connections weights\n\n            @author     Alex Sample\n            @param      tuple   newWeights      The matrix of new weights\n            @return     void\n        ");
        dimensionMismatchFormat = PyString.fromInterned("Dimension missmatch in setConnectionsWeights! %s | %s");
        connectUnitsDoc = PyString.fromInterned("\n            Build a Synapse connection between two neurons\n\n            @author     Alex Sample\n            @param      object  unitIn      The input neuron\n            @param      object  unitOut     The output neuron\n            @return     object  A Synapse object between both units\n        ");
        sourceFileName = PyString.fromInterned("/home/devuser/work/workspace/jhepwork/jehep/macros/packages/NeuralNet/meldavio/mlp/layer/SynapseLayer.py");
        getInputLayerDoc = PyString.fromInterned("\n            Returns the input layer for this SynapseLayer\n\n            @author     Alex Sample\n            @param      void    void\n            @return     object  The Layer object connected to this SynapseLayer\n        ");
        sendBackwardDoc = PyString.fromInterned("\n            Backpropagate values from output to input Layer\n\n            @author     Alex Sample\n            @param      void    void\n            @return     void\n        ");
        sendForwardDoc = PyString.fromInterned("\n            Get the output from self.inputLayer and feedforward the " +
                "\n            self.outputLayer, making it active\n\n            @author     Alex Sample\n            @param      void    void\n            @return     void\n        ");
        initDoc = PyString.fromInterned("\n            Build a synapse layer with it's matrix of weights\n\n            @author     Alex Sample\n            @param      object      inputLayer      The input layer\n            @param      object      outputLayer     The destination layer\n        ");
        getOutputLayerDoc = PyString.fromInterned("\n            Returns the output layer for this SynapseLayer\n\n            @author     Alex Sample\n            @param      void    void\n            @return     object  The Layer object connected to this SynapseLayer\n        ");
        connectLayersDoc = PyString.fromInterned("\n            Connect the units in each layer\n\n            @author     Alex Sample\n            @param      void        void\n            @return     void\n        ");
        one = Py.newInteger(1);
        zero = Py.newInteger(0);
        classDoc = PyString.fromInterned("\n        A synapse layer between two neuron layers\n\n        This object holds the references to both layers\n        and a matrix of synapses that owns the\n        weigths between each neuron connection\n\n        @author     Alex Sample\n    ");
        // moduleCode and classCode take no arguments; their indices 0 and 1 route to moduleBody
        // and classBody.
        moduleCode = Py.newCode(0, new String[0], fileName, "<module>", 0, false, false, instance, 0, null, null, 0, 0);
        classCode = Py.newCode(0, new String[0], fileName, "SynapseLayer", 3, false, false, instance, 1, null, null, 0, 0);
        String initArgs[] = new String[3];
        initArgs[0] = "self";
        initArgs[1] = "inputLayer";
        initArgs[2] = "outputLayer";
        // Three arguments, matching the self, inputLayer and outputLayer names; index 2 routes to
        // initBody.
        initCode = Py.newCode(3, initArgs, fileName, "__init__", 14, false, false, instance, 2, null, null, 0, 1);
        String getConnectionsMatrixArgs[] = new String[1];
        getConnectionsMatrixArgs[0] = "self";
        getConnectionsMatrixCode = Py.newCode(1, getConnectionsMatrixArgs, fileName, "getConnectionsMatrix", 29, false, false, instance, 3, null, null, 0, 1);
        String setConnectionsWeightsArgs[] = new String[7];
        setConnectionsWeightsArgs[0] = "self";
        setConnectionsWeightsArgs[1] = "newWeights";
        setConnectionsWeightsArgs[2] = "matrix";
        setConnectionsWeightsArgs[3] = "line";
        setConnectionsWeightsArgs[4] = "lineWeights";
        setConnectionsWeightsArgs[5] = "syn";
        setConnectionsWeightsArgs[6] = "synWeight";
        // Two arguments, self and newWeights; the other five names are the body's local slots 2 to
        // 6.
        setConnectionsWeightsCode = Py.newCode(2, setConnectionsWeightsArgs, fileName, "setConnectionsWeights", 41, false, false, instance, 4, null, null, 0, 1);
        String getConnectionsWeightsArgs[] = new String[2];
        getConnectionsWeightsArgs[0] = "self";
        // Local names are kept exactly as listed; slot positions, not names, are what the bodies
        // use.
        getConnectionsWeightsArgs[1] = "_(74_21)";
        getConnectionsWeightsCode = Py.newCode(1, getConnectionsWeightsArgs, fileName, "getConnectionsWeights", 66, false, false, instance, 5, null, null, 0, 1);
        String weightsRowGenexprArgs[] = new String[4];
        weightsRowGenexprArgs[0] = "_(x)";
        weightsRowGenexprArgs[1] = "x";
        weightsRowGenexprArgs[2] = "_[74_65]";
        weightsRowGenexprArgs[3] = "y";
        // Generator code takes one argument, the iterator passed in by getConnectionsWeightsBody,
        // and uses index 6.
        weightsRowGenexprCode = Py.newCode(1, weightsRowGenexprArgs, fileName, "<genexpr>", 74, false, false, instance, 6, null, null, 0, 33);
        String connectUnitsArgs[] = new String[3];
        connectUnitsArgs[0] = "self";
        connectUnitsArgs[1] = "unitIn";
        connectUnitsArgs[2] = "unitOut";
        connectUnitsCode = Py.newCode(3, connectUnitsArgs, fileName, "_SynapseLayer__connectUnits", 78, false, false, instance, 7, null, null, 0, 1);
        String connectLayersArgs[] = new String[6];
        connectLayersArgs[0] = "self";
        connectLayersArgs[1] = "o";
        connectLayersArgs[2] = "outUnit";
        connectLayersArgs[3] = "i";
        connectLayersArgs[4] = "inUnit";
        connectLayersArgs[5] = "synapse";
        // Takes only self; the other names are the loop and synapse locals in slots 1 to 5.
        connectLayersCode = Py.newCode(1, connectLayersArgs, fileName, "_SynapseLayer__connectLayers", 91, false, false, instance, 8, null, null, 0, 1);
        String getInputLayerArgs[] = new String[1];
        getInputLayerArgs[0] = "self";
        getInputLayerCode = Py.newCode(1, getInputLayerArgs, fileName, "getInputLayer", 115, false, false, instance, 9, null, null, 0, 1);
        String getOutputLayerArgs[] = new String[1];
        getOutputLayerArgs[0] = "self";
        getOutputLayerCode = Py.newCode(1, getOutputLayerArgs, fileName, "getOutputLayer", 127, false, false, instance, 10, null, null, 0, 1);
        String sendForwardArgs[] = new String[4];
        sendForwardArgs[0] = "self";
        sendForwardArgs[1] = "o";
        sendForwardArgs[2] = "i";
        sendForwardArgs[3] = "unit";
        // sendForward and sendBackward share the same local layout: self, o, i and unit.
        sendForwardCode = Py.newCode(1, sendForwardArgs, fileName, "sendForward", 139, false, false, instance, 11, null, null, 0, 1);
        String sendBackwardArgs[] = new String[4];
        sendBackwardArgs[0] = "self";
        sendBackwardArgs[1] = "o";
        sendBackwardArgs[2] = "i";
        sendBackwardArgs[3] = "unit";
        sendBackwardCode = Py.newCode(1, sendBackwardArgs, fileName, "sendBackward", 158, false, false, instance, 12, null, null, 0, 1);
        String clearArgs[] = new String[2];
        clearArgs[0] = "self";
        clearArgs[1] = "_(184_15)";
        // clear takes only self; its two generators take one iterator each, at indices 14 and 15.
        clearCode = Py.newCode(1, clearArgs, fileName, "clear", 176, false, false, instance, 13, null, null, 0, 1);
        String clearOuterGenexprArgs[] = new String[3];
        clearOuterGenexprArgs[0] = "_(x)";
        clearOuterGenexprArgs[1] = "outp";
        clearOuterGenexprArgs[2] = "_(184_21)";
        clearOuterGenexprCode = Py.newCode(1, clearOuterGenexprArgs, fileName, "<genexpr>", 184, false, false, instance, 14, null, null, 0, 33);
        String clearInnerGenexprArgs[] = new String[2];
        clearInnerGenexprArgs[0] = "_(x)";
        clearInnerGenexprArgs[1] = "inp";
        clearInnerGenexprCode = Py.newCode(1, clearInnerGenexprArgs, fileName, "<genexpr>", 184, false, false, instance, 15, null, null, 0, 33);
    }

    /**
     * Module entry point handed to the runtime, which runs moduleBody through index 0.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the module as a standalone program, passing the command-line arguments to the runtime.
     */
    public static void main(String args[]) throws Exception {
        Py.runMain(new SynapseLayer$py("meldavio/mlp/layer/SynapseLayer$py"), args);
    }

    /**
     * Routes each code object's index to its body method; an index outside 0 to 15 returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch (index) {
            case 0:
                return moduleBody(frame);

            case 1:
                return classBody(frame);

            case 2:
                return initBody(frame);

            case 3:
                return getConnectionsMatrixBody(frame);

            case 4:
                return setConnectionsWeightsBody(frame);

            case 5:
                return getConnectionsWeightsBody(frame);

            case 6:
                return weightsRowGenexprBody(frame);

            case 7:
                return connectUnitsBody(frame);

            case 8:
                return connectLayersBody(frame);

            case 9:
                return getInputLayerBody(frame);

            case 10:
                return getOutputLayerBody(frame);

            case 11:
                return sendForwardBody(frame);

            case 12:
                return sendBackwardBody(frame);

            case 13:
                return clearBody(frame);

            case 14:
                return clearOuterGenexprBody(frame);

            case 15:
                return clearInnerGenexprBody(frame);

            default:
                return null;
        }
    }

    // Rethrows any throwable unchecked, so generator bodies need not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable pass through unchanged, and the RuntimeException
        // return type exists only so callers can write throw rethrow(thrown).
        throw (T) thrown;
    }
}
