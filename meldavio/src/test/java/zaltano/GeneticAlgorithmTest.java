/*
 * Exercises the zaltano genetic algorithm from Jython. eval runs IMPORTS plus a setup once in one
 * interpreter and reads several expressions from that same state, so each expression sees what the
 * setup changed. Two tests run whole evolutions through an Environment and require the best
 * fitness to rise. The other tests probe crossovers, size control, sorting, choosers and creep
 * mutation on small populations. Each test that depends on chance seeds random first so its draws
 * repeat, and values lists a chromossome's gene values.
 */
package zaltano;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.python.util.PythonInterpreter;

/** Drives the zaltano genetic algorithm from Jython as a user script would. */
public class GeneticAlgorithmTest {

    /**
     * The two star imports bring in every operator and modifier class that the package modules of
     * zaltano.operator and zaltano.modifier bind.
     */
    private static final String IMPORTS = "import random, math\n"
            + "from zaltano import Chromossome, Population, FitnessFunction, Environment\n"
            + "from zaltano.gene import BooleanGene, IntegerGene, DecimalGene\n"
            + "from zaltano.choose import RandomChooser, SimpleRouletChooser\n"
            + "from zaltano.operator import *\n"
            + "from zaltano.modifier import *\n"
            + "values = lambda c: [g.getValue() for g in c.getGenes()]\n";

    /** Runs setup once, then reads back each expression as its str(). */
    private static String[] eval(String setup, String... expressions) {
        // All the expressions share one interpreter. scripts.Jython.eval, by contrast, builds a
        // new interpreter on each call.
        try (PythonInterpreter py = new PythonInterpreter()) {
            py.exec(IMPORTS + setup);
            String[] results = new String[expressions.length];
            for (int i = 0; i < expressions.length; i++) {
                results[i] = py.eval(expressions[i]).toString();
            }
            return results;
        }
    }

    @Test
    public void bitStringsEvolve() {
        // Twenty boolean genes are scored by how many are True. Environment gets three lists: a
        // sorter; the operators ElitistKeeper(0.1) and a roulette SimpleCrossover; and the
        // modifiers that mutate, sort again and cut back to 30.
        String setup = "random.seed(1)\n"
                + "class CountTrue(FitnessFunction):\n"
                + "    def evaluate(self, c):\n"
                + "        return float(len([g for g in c.getGenes() if g.getValue()]))\n"
                + "fit = CountTrue()\n"
                + "pop = Population([Chromossome.getRandomInstance((BooleanGene,) * 20) for i in range(30)])\n"
                + "env = Environment(pop, fit, [PopulationSorter(fit)],\n"
                + "    [ElitistKeeper(0.1), SimpleCrossover(chooser=SimpleRouletChooser())],\n"
                + "    [Mutation(0.5), PopulationSorter(fit), PopulationTruncateSize(30)])\n"
                + "start = env.getMostAdapted().getFitness()\n"
                + "for i in range(80):\n"
                + "    env.doEvolution()\n";
        // The test asserts only an improvement over the starting best and a population of at most
        // 30, not any particular optimum.
        assertArrayEquals(new String[] {"True", "True"}, eval(setup,
                "env.getMostAdapted().getFitness() > start", "len(env.getActualPopulation()) <= 30"));
    }

    @Test
    public void realValuesApproachTheTarget() {
        // X sets DecimalGene's minValue and maxValue to -10 and 10 as class attributes. The
        // fitness 1 / (1 + distance to (3, 3, 3)) reaches its highest value, 1.0, only at that
        // point.
        String setup = "random.seed(2)\n"
                + "class X(DecimalGene):\n"
                + "    minValue = -10.0\n"
                + "    maxValue = 10.0\n"
                + "class Near(FitnessFunction):\n"
                + "    def evaluate(self, c):\n"
                + "        return 1.0 / (1.0 + math.sqrt(sum((v - 3.0) ** 2 for v in values(c))))\n"
                + "fit = Near()\n"
                + "pop = Population([Chromossome.getRandomInstance((X, X, X)) for i in range(40)])\n"
                + "env = Environment(pop, fit, [PopulationSorter(fit)],\n"
                + "    [ElitistKeeper(0.05), ArithmeticAverageCrossover(0.5), AverageCrossover(0.3),"
                + " PopulationKeeper(0.2)],\n"
                + "    [RandomCreepMutation(0.3, 0.05), PopulationSorter(fit), PopulationTruncateSize(40)])\n"
                + "start = env.getMostAdapted().getFitness()\n"
                + "for i in range(50):\n"
                + "    env.doEvolution()\n";
        // Only improvement over the starting best is required after 50 evolutions.
        assertArrayEquals(new String[] {"True"}, eval(setup, "env.getMostAdapted().getFitness() > start"));
    }

    @Test
    public void crossoversBreedChildrenAndLeaveParents() {
        // SimpleCrossover(position=2) takes the genes before index 2 from a and the rest from b,
        // giving [1.0, 2.0, 9.0]. AverageCrossover takes the plain mean, so (1 + 7) / 2 = 4.0.
        // ArithmeticAverageCrossover weighs by fitness 3 and 1, so 0.75 * 1 + 0.25 * 7 = 2.5.
        String setup = "a = Chromossome(tuple(DecimalGene(v) for v in (1.0, 2.0, 3.0)))\n"
                + "b = Chromossome(tuple(DecimalGene(v) for v in (7.0, 8.0, 9.0)))\n"
                + "simple = SimpleCrossover(position=2).cross(a, b)\n"
                + "simpleValues = values(simple)\n"
                + "average = AverageCrossover().cross(a, b)\n"
                + "a.setFitness(3.0)\n"
                + "b.setFitness(1.0)\n"
                + "weighted = ArithmeticAverageCrossover().cross(a, b)\n"
                + "simple.mutate()\n"
                + "ints = AverageCrossover().cross(Chromossome((IntegerGene(1), IntegerGene(4))),\n"
                + "                               Chromossome((IntegerGene(2), IntegerGene(4))))\n";
        // the child's genes are copies: mutating it leaves both parents as they were;
        // IntegerGene rounds the averages it is handed: 1.5 -> 2
        assertArrayEquals(new String[] {"[1.0, 2.0, 9.0]", "[4.0, 5.0, 6.0]", "[2.5, 3.5, 4.5]", "True", "[2, 4]"},
                eval(setup, "simpleValues", "values(average)", "values(weighted)",
                        "values(a) == [1.0, 2.0, 3.0] and values(b) == [7.0, 8.0, 9.0]", "values(ints)"));
    }

    @Test
    public void sizeControl() {
        // Fitness equals each gene value from 1 to 100. sort(None) leaves them highest first, so
        // ElitistKeeper(0.03) takes 3 % of 100: 100.0, 99.0 and 98.0. Truncating to 50 leaves 50,
        // and a certain disaster keeping 0.2 leaves 10. PopulationTruncateSize(200) leaves a
        // smaller population unchanged.
        String setup = "random.seed(4)\n"
                + "pop = Population([Chromossome((IntegerGene(i),)) for i in range(1, 101)])\n"
                + "for c in pop:\n"
                + "    c.setFitness(float(values(c)[0]))\n"
                + "pop.sort(None)\n"
                + "elite = ElitistKeeper(0.03).operate(pop)\n"
                + "PopulationTruncateSize(50).modify(pop)\n"
                + "sizes = [len(pop)]\n"
                + "for m in (DisasterCauser(probability=1.0, tokeep=0.2), PopulationTruncateSize(200),\n"
                + "          DisasterCauser(probability=1.0, tokeep=0.2)):\n"
                + "    m.modify(pop)\n"
                + "    sizes.append(len(pop))\n";
        // a disaster that would keep fewer than 5 (10 * 0.2 = 2) keeps everyone
        assertArrayEquals(new String[] {"[100.0, 99.0, 98.0]", "[50, 10, 10, 10]"},
                eval(setup, "[c.getFitness() for c in elite]", "sizes"));
    }

    @Test
    public void sortEvaluatesOnlyUnevaluatedChromossomes() {
        // calls is a class attribute, so it counts evaluations across both Counting instances. The
        // first sort evaluates all four chromossomes, 4 calls, and orders them highest first.
        String setup = "class Counting(FitnessFunction):\n"
                + "    calls = 0\n"
                + "    def evaluate(self, c):\n"
                + "        Counting.calls += 1\n"
                + "        return float(values(c)[0])\n"
                + "pop = Population([Chromossome((IntegerGene(v),)) for v in (5, 9, 1, 7)])\n"
                + "pop.sort(Counting())\n"
                + "first = [c.getFitness() for c in pop]\n"
                + "pop.getChromossomes()[0].setFitness(None)\n"
                + "pop.getChromossomes()[1].setFitness(100.0)\n"
                + "pop.sort(Counting())\n";
        // the second sort evaluates just the one reset; the stored 100.0 is kept, not recomputed
        assertArrayEquals(new String[] {"[9.0, 7.0, 5.0, 1.0]", "5", "[100.0, 9.0, 5.0, 1.0]"},
                eval(setup, "first", "Counting.calls", "[c.getFitness() for c in pop]"));
    }

    @Test
    public void choosersDrawWithReplacement() {
        // choose(pop, 4000) returns 4000 draws from three members, so members repeat. round(...,
        // -2) rounds the counts to hundreds, which absorbs the sampling noise around 1000 and
        // 3000.
        String setup = "random.seed(5)\n"
                + "pop = Population([Chromossome((IntegerGene(v),)) for v in (0, 1, 3)])\n"
                + "for c in pop:\n"
                + "    c.setFitness(float(values(c)[0]))\n"
                + "drawn = [values(c)[0] for c in SimpleRouletChooser().choose(pop, 4000)]\n"
                + "uniform = RandomChooser().choose(pop, 10)\n";
        // fitness 0 is never drawn; 1 and 3 come a quarter and three quarters of the time
        // RandomChooser ignores fitness: the 0 is drawn as well, 10 times from 3 chromossomes
        assertArrayEquals(new String[] {"[0, 1000, 3000]", "[10, [0, 1, 3]]"}, eval(setup,
                "[int(round(drawn.count(v), -2)) for v in (0, 1, 3)]",
                "[len(uniform), sorted(set(values(c)[0] for c in uniform))]"));
    }

    @Test
    public void creepMutationRaisesAsWellAsLowers() {
        // gene is the object inside pop, so each pass resets it to 50.0 and reads back what one
        // mutation did. After 2000 passes the set holds every value that was reached.
        String setup = "random.seed(6)\n"
                + "gene = DecimalGene(50.0)\n"
                + "pop = Population([Chromossome((gene,))])\n"
                + "seen = set()\n"
                + "for i in range(2000):\n"
                + "    gene.setValue(50.0)\n"
                + "    RandomCreepMutation().modify(pop)\n"
                + "    seen.add(gene.getValue())\n";
        // the default probability 0.01 is below 0.1, and the gene still moves both ways by 10 %
        assertArrayEquals(new String[] {"[45.0, 50.0, 55.0]"}, eval(setup, "sorted(seen)"));
    }
}
