#!/usr/bin/env bash
# The whole-program compile: every first-commit source file, left-out.txt ignored (Maven profile "whole",
# built in target/whole so that the normal build stays as it is). Prints the number of errors per folder.
# kotlinc runs first; while it reports errors, javac is run here on the Java files alone, so Java errors
# show too (a Java file that uses a Kotlin class counts that name as an error until the Kotlin compiles).
set -u
cd "$(dirname "$0")/.."
OUT=target/whole
mkdir -p "$OUT"
rm -rf "$OUT/src-main" "$OUT/kotlin-classes"
mvn -B -Pwhole compile -Dmaven.test.skip > "$OUT/mvn.log" 2>&1
ERRORS=$OUT/errors.txt
# Maven prints each error twice (as it comes, then in the summary): count each place once
grep -E '^\[ERROR\] /[^:]*/src-main/[^:]+\.(kt|java)' "$OUT/mvn.log" | \
  sed -E 's#.*/src-main/##; s#:\[([0-9]+),([0-9]+)\].*#:\1:\2#; s#: \(([0-9]+), ([0-9]+)\).*#:\1:\2#' | \
  sort -u | sed -E 's#:[0-9]+:[0-9]+$##' > "$ERRORS"
if ! grep -q '^\[ERROR\] /[^:]*/src-main/[^:]*\.java' "$OUT/mvn.log" && [ -d "$OUT/src-main" ] && \
   ! grep -q 'BUILD SUCCESS' "$OUT/mvn.log"; then
  mvn -B -o -q -Pwhole dependency:build-classpath -Dmdep.outputFile="$OUT/cp.txt" > /dev/null 2>&1
  find "$OUT/src-main" -name '*.java' > "$OUT/java-files.txt"
  rm -rf "$OUT/javac-out"; mkdir -p "$OUT/javac-out"
  javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 1000000 -d "$OUT/javac-out" \
    -cp "$OUT/classes:$(cat "$OUT/cp.txt" 2>/dev/null)" @"$OUT/java-files.txt" > "$OUT/javac.log" 2>&1
  grep -oE '^[^:]*src-main/[^:]+\.java:[0-9]+: error' "$OUT/javac.log" | sed 's#.*/src-main/##; s#:[0-9]*: error##' >> "$ERRORS"
fi
echo "errors  folder    (Kotlin errors in $OUT/mvn.log, Java errors in $OUT/javac.log or mvn.log)"
sed 's#/[^/]*$##' "$ERRORS" | sort | uniq -c | sort -k2
echo "total: $(wc -l < "$ERRORS") errors in $(sort -u "$ERRORS" | wc -l) files"
grep -q 'BUILD SUCCESS' "$OUT/mvn.log" && echo "the whole program compiles"
exit 0
