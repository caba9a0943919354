# OneMax: evolve strings of 20 bits towards all true.
# Run from the repository root after `mvn -B package`:
#   java -cp "meldavio/target/classes:meldavio/target/lib/*" org.python.util.jython examples/onemax.py
from zaltano import Chromossome, Population, FitnessFunction, Environment
from zaltano.gene import BooleanGene
from zaltano.choose import SimpleRouletChooser
from zaltano.operator import ElitistKeeper, SimpleCrossover
from zaltano.modifier import Mutation, PopulationSorter, PopulationTruncateSize

class CountTrue(FitnessFunction):
    def evaluate(self, chromossome):
        return float(len([g for g in chromossome.getGenes() if g.getValue()]))

fit = CountTrue()
pop = Population([Chromossome.getRandomInstance((BooleanGene,) * 20) for i in range(30)])
env = Environment(pop, fit, [PopulationSorter(fit)],
                  [ElitistKeeper(0.1), SimpleCrossover(chooser=SimpleRouletChooser())],
                  [Mutation(0.5), PopulationSorter(fit), PopulationTruncateSize(30)])
start = env.getMostAdapted().getFitness()
for generation in range(80):
    env.doEvolution()
print "best fitness: %s at start, %s after 80 generations" % (start, env.getMostAdapted().getFitness())
print "population size:", len(env.getActualPopulation())
