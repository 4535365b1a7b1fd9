#!/usr/bin/env bash
# Build step (process-classes): ARouter's annotation processor (the AndroidX copy from android-prepare.sh) over
# every class with @Route/@Autowired, Java and Kotlin alike, in one run, so that each route group gets one class.
# javac processes the Java sources, and the Kotlin classes by name from their class files (kotlinc made them);
# the generated route and autowire classes are then compiled into target/classes, in place of the Java-only ones
# that javac's own run of the processor (maven-compiler-plugin) made.
# Usage: arouter.sh <local repository> <compile class path>
set -euo pipefail
cd "$(dirname "$0")/.."
repo=$1; cp=$2
T=target; gen=$T/generated-sources/arouter
rm -rf "$gen" && mkdir -p "$gen"
pp=""
for a in com/selsania/build/arouter-compiler-androidx/1.5.2/arouter-compiler-androidx-1.5.2.jar \
         com/alibaba/arouter-annotation/1.0.6/arouter-annotation-1.0.6.jar \
         com/squareup/javapoet/1.8.0/javapoet-1.8.0.jar \
         org/apache/commons/commons-lang3/3.5/commons-lang3-3.5.jar \
         org/apache/commons/commons-collections4/4.1/commons-collections4-4.1.jar \
         com/alibaba/fastjson/1.2.69/fastjson-1.2.69.jar; do
  pp="$pp:$repo/$a"
done
args=$T/arouter-args.txt; : > "$args"
(cd $T/build-src && grep -rlE '@(com\.alibaba\.android\.arouter\.facade\.annotation\.)?(Route|Autowired)\b' --include='*.java' . || true) \
  | sed "s|^\./|$T/build-src/|" >> "$args"
(cd $T/build-src && grep -rlE '@(Route|Autowired)\b' --include='*.kt' . || true) | while read -r f; do
  pkg=$(grep -m1 -oP '^\s*package\s+\K[\w.]+' "$T/build-src/$f" || true)
  { grep -oP '^(?:(?:public|internal|open|abstract|final|data)\s+)*class\s+\K\w+' "$T/build-src/$f" || true; } \
    | sed "s|^|${pkg:+$pkg.}|" >> "$args"
done
[ -s "$args" ] || exit 0
javac -proc:only -nowarn -implicit:none -processorpath "${pp#:}" -cp "$T/classes:$cp" -s "$gen" -d $T/classes \
  -AAROUTER_MODULE_NAME=app @"$args" 2>&1 | grep -v '^Note:' || true
# a generated class that the sources already hold (a hand-written injector) is built once, from the sources
for g in $(cd "$gen" && find . -name '*.java'); do
  b=${g%.java}; [ -f "$T/build-src/$b.kt" ] || [ -f "$T/build-src/$b.java" ] && rm -f "$gen/$g"
done
files=$(find "$gen" -name '*.java')
[ -n "$files" ] && javac -nowarn -cp "$T/classes:$cp" -d $T/classes $files
exit 0
