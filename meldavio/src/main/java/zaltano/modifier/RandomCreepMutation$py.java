/*
 * Defines, for the Jython runtime, a Python module whose class RandomCreepMutation extends
 * Mutation and, on each modify call, may move one numeric gene of one randomly drawn chromosome up
 * or down by a fraction of its own value. The constructor builds indexed PyCode objects, and
 * call_function maps each index to its Java body. f$0 runs the imports and builds the class.
 * RandomCreepMutation$1 then binds __init__, four accessors and modify into the class. modify
 * rereads probability and percentAdjust from the instance on every call, so the setters change
 * every later mutation.
 */
package zaltano.modifier;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFloat;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.ThreadState;
import org.python.core.PyRunnable;
import org.python.core.PyString;

@APIVersion(39)
@MTime(1238863484000L)
public class RandomCreepMutation$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set first in the constructor, because each code object is made with a reference to it.
     */
    static RandomCreepMutation$py instance;
    static PyString classDoc;
    static PyString sourcePath;
    static PyString modifyDoc;
    static PyString initDoc;
    /**
     * Defaults for __init__'s probability and percentAdjust: 0.01 and 0.1, the latter written at
     * full double precision.
     */
    static PyFloat defaultPercentAdjust;
    static PyFloat defaultProbability;
    /**
     * One code object per Python body; the integer given to newCode right after instance is the
     * index call_function dispatches on, 0 through 7.
     */
    static PyCode moduleBody;
    static PyCode classBody;
    static PyCode init;
    static PyCode getProbability;
    static PyCode setProbability;
    static PyCode setPercentAdjust;
    static PyCode getPercentAdjust;
    static PyCode modify;

    /**
     * Binds the imported names in the module namespace: random serves every draw in modify and
     * NumericGene its type check, then the class is built with Mutation as its base.
     */
    public PyObject f$0(PyFrame f) {

        // 1
        f.setline(1);
        String[] populationNames = new String[]{"Population"};
        PyObject[] populationImport =
            org.python.core.imp.importFrom("zaltano",
                                           populationNames,
                                           f,
                                           -1);
        f.setlocal("Population", populationImport[0]);

        // 2
        f.setline(2);
        String[] geneNames = new String[]{"NumericGene"};
        PyObject[] geneImport =
            org.python.core.imp.importFrom("zaltano.gene",
                                           geneNames,
                                           f,
                                           -1);
        f.setlocal("NumericGene", geneImport[0]);

        // 3
        f.setline(3);
        String[] mutationNames = new String[]{"Mutation"};
        PyObject[] mutationImport =
            org.python.core.imp.importFrom("zaltano.modifier",
                                           mutationNames,
                                           f,
                                           -1);
        f.setlocal("Mutation", mutationImport[0]);

        // 4
        f.setline(4);
        PyObject randomModule =
            org.python.core.imp.importOne("random", f);
        f.setlocal("random", randomModule);

        // 6
        f.setline(6);

        PyObject[] bases = new PyObject[]{f.getname("Mutation")};
        PyObject cls = Py.makeClass("RandomCreepMutation", bases, classBody);

        f.setlocal("RandomCreepMutation", cls);

        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Executes the class body in its own namespace frame, whose contents getf_locals returns to
     * Py.makeClass as the class attributes.
     */
    public PyObject RandomCreepMutation$1(PyFrame f) {

        // fall back to the module name when no __module__ is defined
        PyObject __module__ = f.f_locals.__finditem__("__module__");
        if (__module__ == null) {
            __module__ = f.getname("__name__");
        }
        f.setlocal("__module__", __module__);
        f.setlocal("__doc__", classDoc);

        // 14
        f.setline(14);

        // 16
        f.setline(16);

        // The defaults fill the last two parameters, so RandomCreepMutation() gets probability
        // 0.01 and percentAdjust 0.1, while RandomCreepMutation(0.5) keeps percentAdjust at 0.1.
        f.setlocal("__init__", new org.python.core.PyFunction(f.f_globals,
                                                                        new PyObject[] {
                                                                        defaultProbability,
                                                                        defaultPercentAdjust},
                                                                        init,
                                                                        initDoc));

        // 29
        f.setline(29);

        // The accessors take no defaults and carry no docstring.
        f.setlocal("getProbability", new org.python.core.PyFunction(f.f_globals,
                                                                              new PyObject[] {
                                                                              },
                                                                              getProbability));

        // 30
        f.setline(30);

        f.setlocal("setProbability", new org.python.core.PyFunction(f.f_globals,
                                                                              new PyObject[] {
                                                                              },
                                                                              setProbability));

        // 31
        f.setline(31);

        f.setlocal("setPercentAdjust", new org.python.core.PyFunction(f.f_globals,
                                                                                new PyObject[] {
                                                                                },
                                                                                setPercentAdjust));

        // 32
        f.setline(32);

        f.setlocal("getPercentAdjust", new org.python.core.PyFunction(f.f_globals,
                                                                                new PyObject[] {
                                                                                },
                                                                                getPercentAdjust));

        // 35
        f.setline(35);

        f.setlocal("modify", new org.python.core.PyFunction(f.f_globals,
                                                                      new PyObject[] {
                                                                      },
                                                                      modify,
                                                                      modifyDoc));

        return f.getf_locals();
    }

    /**
     * Slot 0 is self, 1 probability and 2 percentAdjust. super and the class are looked up as
     * module globals at call time, and the base initializer runs before both attributes are
     * stored.
     */
    public PyObject __init__$2(PyFrame f) {

        // 22
        f.setline(22);

        // 23
        f.setline(23);

        f.getglobal("super").__call__(f.getglobal("RandomCreepMutation"),
                                      f.getlocal(0)).__getattr__("__init__").__call__();

        // 24
        f.setline(24);

        PyObject probability = f.getlocal(1);
        f.getlocal(0).__setattr__("probability", probability);

        // 25
        f.setline(25);

        PyObject percentAdjust = f.getlocal(2);
        f.getlocal(0).__setattr__("percentAdjust", percentAdjust);

        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Plain accessors over self.probability and self.percentAdjust with no range check; modify
     * uses whatever value they hold.
     */
    public PyObject getProbability$3(PyFrame f) {

        // 29
        f.setline(29);

        PyObject probability = f.getlocal(0).__getattr__("probability");
        f.f_lasti = -1;
        return probability;
    }

    public PyObject setProbability$4(PyFrame f) {

        // 30
        f.setline(30);

        PyObject probability = f.getlocal(1);
        f.getlocal(0).__setattr__("probability", probability);

        f.f_lasti = -1;
        return Py.None;
    }

    public PyObject setPercentAdjust$5(PyFrame f) {

        // 31
        f.setline(31);

        PyObject percentAdjust = f.getlocal(1);
        f.getlocal(0).__setattr__("percentAdjust", percentAdjust);

        f.f_lasti = -1;
        return Py.None;
    }

    public PyObject getPercentAdjust$6(PyFrame f) {

        // 32
        f.setline(32);

        PyObject percentAdjust = f.getlocal(0).__getattr__("percentAdjust");
        f.f_lasti = -1;
        return percentAdjust;
    }

    /**
     * Slots follow modify's name list: 1 population, 2 rand, 3 chromo, 4 g, 5 actualValue, 6
     * newValue. At most one gene changes per call, and only when the draw passes and the chosen
     * gene is a NumericGene; every path returns None.
     */
    public PyObject modify$7(PyFrame f) {

        // 42
        f.setline(42);

        // 43
        f.setline(43);

        // One draw from [0, 1) gates the mutation.
        PyObject rand = f.getglobal("random").__getattr__("random").__call__();
        f.setlocal(2, rand);

        // 44
        f.setline(44);

        // The test is <=, so with probability 0.01 a draw of 0.01 or less mutates, about one call
        // in a hundred; probability 1 mutates on every call, and probability 0 still passes on a
        // draw of exactly 0.0.
        if (f.getlocal(2)._le(f.getlocal(0).__getattr__("probability")).__nonzero__()) {

            // 45
            f.setline(45);

            // random.choice raises IndexError on an empty sequence, so an empty population, or a
            // chosen chromosome with no genes, ends the call with that error.
            PyObject chromo = f.getglobal("random").__getattr__("choice").__call__(f.getlocal(1).__getattr__("getChromossomes").__call__());
            f.setlocal(3, chromo);

            // 46
            f.setline(46);

            PyObject g = f.getglobal("random").__getattr__("choice").__call__(f.getlocal(3).__getattr__("getGenes").__call__());
            f.setlocal(4, g);

            // 47
            f.setline(47);
            PyObject actualValue, newValue;
            // A gene that is not a NumericGene ends the call at once: nothing changes and fitness
            // is kept, even though the draw chose to mutate, and no other gene or chromosome is
            // tried.
            if ((f.getglobal("isinstance").__call__(f.getlocal(4),
                                                    f.getglobal("NumericGene")).__not__()).__nonzero__()) {

                // 48
                f.setline(48);

                f.f_lasti = -1;
                return Py.None;
            } else {

                // 49
                f.setline(49);

                actualValue = f.getlocal(4).__getattr__("getValue").__call__();
                f.setlocal(5, actualValue);

                // 50
                f.setline(50);

                // The direction takes a draw of its own, random.randint(0, 1), and not the draw
                // that chose to mutate, which is below 0.1 for the default probability 0.01.
                if ((f.getglobal("random").__getattr__("randint").__call__(Py.Zero,
                    Py.One)).__nonzero__()) {

                    // 51
                    f.setline(51);

                    // Grows the value by percentAdjust of itself: 50 with 0.1 gives 50 + 5 = 55. A
                    // negative value moves away from zero the same way, -50 becoming -55, and a
                    // value of 0 never moves.
                    newValue = f.getlocal(5)._add(f.getlocal(5)._mul(
                        f.getlocal(0).__getattr__("percentAdjust")));
                    f.setlocal(6, newValue);
                } else {

                    // 53
                    f.setline(53);

                    // Shrinks by the same fraction: 50 with 0.1 gives 50 - 5 = 45, and -50 gives
                    // -45.
                    newValue = f.getlocal(5)._sub(f.getlocal(5)._mul(
                        f.getlocal(0).__getattr__("percentAdjust")));
                    f.setlocal(6, newValue);
                }

                // 54
                f.setline(54);

                // The new value is written back into the same gene object that was drawn, so the
                // chromosome inside the population is altered in place.
                f.getlocal(4).__getattr__("setValue").__call__(f.getlocal(6));

                // 55
                f.setline(55);

                // Fitness is set to None only after a gene really changed, so the chromosome keeps
                // no score computed for its old genes.
                f.getlocal(3).__getattr__("setFitness").__call__(f.getglobal("None"));
            }
        }
        f.f_lasti = -1;
        return Py.None;
    }

    /**
     * Rebuilds every static field and points instance at this object first, since each newCode
     * call passes it. The parameter sourcePath shadows the static field here, so this.sourcePath
     * gets the interned path while the code objects take the constructor argument as their file
     * name.
     */
    public RandomCreepMutation$py(String sourcePath) {
        instance = this;
        classDoc = org.python.core.PyString.fromInterned("\n        A creep mutation operator \n\n        This operator try to apply a delta (adding or subtracting) to\n        a numeric gene actual value\n\n        @author     Alex R Sample\n    ");
        this.sourcePath = org.python.core.PyString.fromInterned("/home/user/work/workspace/jhepwork/jehep/macros/packages/zaltano/modifier/RandomCreepMutation.py");
        modifyDoc = org.python.core.PyString.fromInterned("\n            Execute the creep mutation operation in a given population\n\n            @author     Alex R Sample\n            @param      object      population      The Population\n            @return     void\n        ");
        initDoc = org.python.core.PyString.fromInterned("\n            Build the genetic operator\n\n            @author     Alex R Sample\n            @param      float   probability     The probability (between 0 and 1) of mutating someone\n        ");
        defaultPercentAdjust = org.python.core.Py.newFloat(0.10000000000000001);
        defaultProbability = org.python.core.Py.newFloat(0.01);
        moduleBody = org.python.core.Py.newCode(0, new String[] {}, sourcePath, "<module>", 0, false, false, instance, 0, null, null, 0, 0);
        classBody = org.python.core.Py.newCode(0, new String[] {}, sourcePath, "RandomCreepMutation", 6, false, false, instance, 1, null, null, 0, 0);
        init = org.python.core.Py.newCode(3, new String[] {"self", "probability", "percentAdjust"}, sourcePath, "__init__", 16, false, false, instance, 2, null, null, 0, 1);
        getProbability = org.python.core.Py.newCode(1, new String[] {"self"}, sourcePath, "getProbability", 29, false, false, instance, 3, null, null, 0, 1);
        setProbability = org.python.core.Py.newCode(2, new String[] {"self", "probability"}, sourcePath, "setProbability", 30, false, false, instance, 4, null, null, 0, 1);
        setPercentAdjust = org.python.core.Py.newCode(2, new String[] {"self", "percentAdjust"}, sourcePath, "setPercentAdjust", 31, false, false, instance, 5, null, null, 0, 1);
        getPercentAdjust = org.python.core.Py.newCode(1, new String[] {"self"}, sourcePath, "getPercentAdjust", 32, false, false, instance, 6, null, null, 0, 1);
        // modify has two parameters but seven names, so rand through newValue are plain locals in
        // slots 2 to 6.
        modify = org.python.core.Py.newCode(2, new String[] {"self", "population", "rand", "chromo", "g", "actualValue", "newValue"}, sourcePath, "modify", 35, false, false, instance, 7, null, null, 0, 1);
    }

    /**
     * Returns the index 0 body, f$0, which the runtime executes as the module's top-level code.
     */
    public PyCode getMain() {
        return moduleBody;
    }

    /**
     * Runs the module as a script through Py.runMain with a fresh instance, which resets the
     * static code objects.
     */
    public static void main(String[] args) throws Exception {
        org.python.core.Py.runMain(new RandomCreepMutation$py("zaltano/modifier/RandomCreepMutation$py"), args);
    }

    /**
     * Routes a code object's index to its Java body; indexes 0 to 7 match the constructor's
     * newCode calls, and any other index returns Java null rather than a Python object.
     */
    public PyObject call_function(int index, PyFrame f, ThreadState ts) {
        switch (index) {
            case 0:
                return f$0(f);
            case 1:
                return RandomCreepMutation$1(f);
            case 2:
                return __init__$2(f);
            case 3:
                return getProbability$3(f);
            case 4:
                return setProbability$4(f);
            case 5:
                return setPercentAdjust$5(f);
            case 6:
                return getPercentAdjust$6(f);
            case 7:
                return modify$7(f);
            default:
                return null;
        }
    }
}
