#!/usr/bin/env bash
# Kotlin for the Maven build: compiles the joined .kt files into target/classes before javac runs.
#   kotlinc.sh <project basedir> <build directory> <compile class path> "<.kt files under src/main/java>"
set -euo pipefail
BASE=$1; OUT=$2; CP=$3; FILES=$4
SRC=$BASE/src/main/java
ARGS=()
for f in $FILES; do ARGS+=("$SRC/$f"); done
[ ${#ARGS[@]} -gt 0 ] || exit 0
java -cp "$OUT/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -cp "$OUT/classes:$CP" -d "$OUT/classes" \
  -Xjava-source-roots="$SRC,$OUT/generated-sources/r,$BASE/stubs/java" "${ARGS[@]}"
