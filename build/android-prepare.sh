#!/usr/bin/env bash
# Build step (generate-sources): gathers the sources that compile, unpacks the AARs, runs aapt.
#  - target/build-src: src/main/java less the files named in build-excluded.txt
#  - AARs: classes.jar (and libs/*.jar) into target/classes (test-only AARs into target/test-classes), res/ to aapt
#  - aapt: R classes of the app's packages and of the AARs (target/generated-sources/r), target/resources.ap_
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/build-src" && mkdir -p "$T/build-src" "$T/aars" "$T/classes" "$T/test-classes"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
   | grep -vxF -f <(grep -v '^[[:space:]]*$' ../../../build-excluded.txt) || true) > "$T/build-src.txt"
tar -C src/main/java -cf - -T "$T/build-src.txt" | tar -C "$T/build-src" -xf -

unpack() { # aar, destination of its classes
  local aar=$1 dest=$2 name; name=$(basename "$aar" .aar)
  local dir="$T/aars/$name"
  if [ ! -f "$dir/.unzipped" ]; then rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; touch "$dir/.unzipped"; fi
  if [ ! -f "$dest/.aar-$name" ]; then
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
    done
    touch "$dest/.aar-$name"
  fi
}
res_args=(); pkgs=()
main_aars=$(tr ':' '\n' < "$T/aars-main.txt" | grep -v '^$' || true)
for aar in $main_aars; do
  unpack "$aar" "$T/classes"
  dir="$T/aars/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && [ -n "$p" ] && pkgs+=("$p")
done
for aar in $(tr ':' '\n' < "$T/aars-test.txt" | grep -v '^$' || true); do
  grep -qxF "$aar" <<< "$main_aars" || unpack "$aar" "$T/test-classes"
done

# the R packages that the app's code imports: one resource set gives them all the same ids
pkgs+=(com.syvetor.drama com.syvetor.basis com.syvetor.syhsdk com.talratra.guang com.talratra.guang.base
       com.talratra.guang.content com.talratra.guang.content.base com.talratra.guang.adsource.baidusource
       com.talratra.guang.adsource.csjsource com.talratra.guang.adsource.kuaishousource)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
res_main=(); [ -d src/main/res ] && res_main=(-S src/main/res)
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  "${res_main[@]}" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"

# ARouter's annotation processor knows android.support.v4.app.Fragment only; as Gradle's jetifier does, a copy
# of it that names androidx.fragment.app.Fragment is put in the local repository for annotationProcessorPaths.
M2=${MAVEN_REPO:-$HOME/.m2/repository}
src_jar="$M2/com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.jar"
dst="$M2/com/selsania/build/arouter-compiler-androidx/1.5.2"
if [ ! -f "$dst/arouter-compiler-androidx-1.5.2.jar" ]; then
  [ -f "$src_jar" ] || mvn -B -q dependency:get -Dartifact=com.alibaba:arouter-compiler:1.5.2
  mkdir -p "$dst"
  python3 - "$src_jar" "$dst/arouter-compiler-androidx-1.5.2.jar" <<'PY'
import sys, zipfile
old, new = b'\x00\x1fandroid.support.v4.app.Fragment', b'\x00\x1eandroidx.fragment.app.Fragment'
with zipfile.ZipFile(sys.argv[1]) as zin, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith('.class') and old in data:
            data = data.replace(old, new)
        zout.writestr(item, data)
PY
  python3 - "$M2/com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.pom" "$dst/arouter-compiler-androidx-1.5.2.pom" <<'PY'
import sys
pom = open(sys.argv[1]).read()
pom = pom.replace('<groupId>com.alibaba</groupId>', '<groupId>com.selsania.build</groupId>', 1)
pom = pom.replace('<artifactId>arouter-compiler</artifactId>', '<artifactId>arouter-compiler-androidx</artifactId>', 1)
open(sys.argv[2], 'w').write(pom)
PY
fi
