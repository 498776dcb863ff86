#!/bin/bash
# find the set of sources in src/main/java (+stubs) that compile together; prints the excluded list to $1
cd ${PROJ:-$(dirname "$0")/..}
W=/tmp/fp-$$; rm -rf $W; mkdir -p $W/src
cp -as $PWD/src/main/java/. $W/src/
[ -d target/generated-sources/aapt ] && G=target/generated-sources/aapt
: > $W/removed
for i in $(seq 1 30); do
  OUTDIR=$W/out $(dirname "$0")/kc.sh $W/src stubs $G >/dev/null 2>&1
  # while Kotlin fails, Java errors may only echo it: drop the failing Kotlin files first
  errs=$(grep -o "^[^ ]*\.kt:[0-9]*:[0-9]*: error" $W/out/kt.log | sed "s/:[0-9]*:[0-9]*: error//" | sort -u | grep "^$W/src/")
  [ -n "$errs" ] || errs=$(grep -o '^[^ ]*\.java:[0-9]*: error' $W/out/javac.log | sed 's/:[0-9]*: error//' | sort -u | grep "^$W/src/")
  n=$(echo -n "$errs" | grep -c .)
  echo "iter $i: $n failing files" >&2
  [ "$n" = 0 ] && break
  for f in $errs; do rm -f "$f"; echo "${f#$W/src/}" >> $W/removed; done
done
sort -u $W/removed > $1
echo "kept: $(find $W/src -name '*.java' -o -name '*.kt' | wc -l)" >&2
rm -rf $W
