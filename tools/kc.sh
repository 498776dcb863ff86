#!/bin/bash
# quick compile of a source tree: kc.sh <srcdir...>  (run in a project dir with target/classes from mvn)
# out: /tmp/kc-$$/ ; logs kt.log and javac.log in $OUTDIR (default ./target/kc)
M=~/.m2/repository
KCP=$M/org/jetbrains/kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar:$M/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar:$M/org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:$M/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$M/org/jetbrains/annotations/13.0/annotations-13.0.jar
OUT=${OUTDIR:-$PWD/target/kc}
# at most 3 compiles at once on this machine (memory): take one of three lock slots
while :; do for i in 1 2 3; do exec 9>/tmp/kc.lock.$i; if flock -n 9; then break 2; fi; done; sleep 3; done
rm -rf $OUT; mkdir -p $OUT/kt $OUT/java
[ -s "${CPFILE:-/tmp/cp.txt}" ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt >/dev/null
CP=$(cat ${CPFILE:-/tmp/cp.txt}):$PWD/target/classes
find "$@" -name '*.kt' > $OUT/kt.list
find "$@" -name '*.java' > $OUT/java.list
if [ -s $OUT/kt.list ]; then
java -Xmx2500m -cp $KCP org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -Xplugin=$M/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.1.21/kotlin-parcelize-compiler-2.1.21.jar -jvm-target 17 -no-stdlib -no-reflect -cp $CP -d $OUT/kt "$@" > $OUT/kt.log 2>&1
echo "kotlin rc=$?"
fi
javac -J-Xmx2g -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -cp $CP:$OUT/kt -d $OUT/java @$OUT/java.list > $OUT/javac.log 2>&1
echo "javac rc=$?"
