#!/usr/bin/env bash
# Called by Maven in generate-sources (see pom.xml, maven-antrun-plugin). Turns the AARs that
# dependency:copy-dependencies left in target/aar/{main,test}/ into what javac, Surefire and
# Robolectric can use:
#   1. explodes each AAR into target/aar/<scope>/<groupId.artifactId-version>/
#   2. unpacks its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test)
#   3. runs aapt: R.java for the app and for every AAR's package, plus target/resources.ap_
# Steps are skipped when their output is newer than their input (fast warm builds).
# Usage: android-prepare.sh <project.basedir> <project.build.directory> [framework-res.apk]
set -euo pipefail
BASE=$1
TARGET=$2
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
AAR=$TARGET/aar
R_DIR=$TARGET/generated-sources/r
AP=$TARGET/resources.ap_

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-prepare: needs aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

extract() { # $1 zip file, $2 destination folder
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

explode() { # $1: folder holding *.aar, $2: folder their classes go to
  local f d j
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}
    if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ] || [ ! -f "$2/.aar-classes" ]; then
      rm -rf "$d" && mkdir -p "$d"
      extract "$f" "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] && extract "$j" "$2"
      done
      touch "$d/.done"
    fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
# the compile set: src/main/java less the files listed in out-of-build.txt (README, "Out of the build").
# javac gets only this copy, so a file out of the build is not compiled through -sourcepath either.
JAVA_IN=$TARGET/java
rm -rf "$JAVA_IN" && mkdir -p "$JAVA_IN"
(cd "$BASE/src/main/java" && find . -name '*.java' | sed 's|^\./||' | grep -vxF -f <(grep -v '^#' "$BASE/out-of-build.txt") \
  | tar -cf - -T - | tar -xf - -C "$JAVA_IN")

[ -f "$TARGET/classes/.aar-classes" ] || rm -f "$AAR"/main/*/.done
[ -f "$TARGET/test-classes/.aar-classes" ] || rm -f "$AAR"/test/*/.done
explode "$AAR/main" "$TARGET/classes"
explode "$AAR/test" "$TARGET/test-classes"
touch "$TARGET/classes/.aar-classes" "$TARGET/test-classes/.aar-classes"

# aapt only when the manifest, res/, assets/ (src/main/assets, and target/assets: the skin, unpacked by the pom) or an AAR changed
inputs=("$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" "$AAR/main")
[ -d "$BASE/src/main/assets" ] && inputs+=("$BASE/src/main/assets")
[ -d "$TARGET/assets" ] && inputs+=("$TARGET/assets")
if [ -f "$AP" ] && [ -d "$R_DIR" ] && [ -z "$(find "${inputs[@]}" -newer "$AP" -print -quit)" ]; then
  echo "android-prepare: resources up to date"
  exit 0
fi

# app res first (it wins), then each AAR's res as an overlay; R.java for every AAR package
res_args=()
pkgs=()
for d in "$AAR"/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
[ -d "$TARGET/assets" ] && assets+=(-A "$TARGET/assets")

rm -rf "$R_DIR" && mkdir -p "$R_DIR"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -J "$R_DIR" \
  -F "$AP"
echo "android-prepare: aapt linked $(( ${#res_args[@]} / 2 )) AAR res dirs, R.java for the app + ${#pkgs[@]} AAR packages, $AP"
