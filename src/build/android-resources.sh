#!/usr/bin/env bash
# Prepares the Android side of the Maven build (called by exec-maven-plugin in generate-sources):
#  1. explodes every AAR that maven-dependency-plugin copied to target/aars/{main,test}/*.aar
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test)
#  3. runs Debian's aapt once over the app's res/ plus every AAR's res/, producing
#     target/generated-sources/r/**/R.java (app package + one R per library package via --extra-packages)
#     and target/aapt/resources.ap_ (resources.arsc + binary manifest + res/ + assets/), which Robolectric loads.
set -euo pipefail
BASEDIR=${1:?basedir}
TARGET="$BASEDIR/target"
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

explode() { # $1 = dir holding *.aar, $2 = classes output dir
  local dir=$1 out=$2 aar d
  mkdir -p "$out"
  shopt -s nullglob
  for aar in "$dir"/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$out"; fi
    for j in "$d"/libs/*.jar; do unzip -q -o "$j" -d "$out"; done
  done
  rm -f "$out/META-INF/MANIFEST.MF"
}
explode "$TARGET/aars/main" "$TARGET/classes"
explode "$TARGET/aars/test" "$TARGET/test-classes"

# -S order = precedence (first wins): the app's res, then the libraries'.
args=(-S "$BASEDIR/src/main/res")
pkgs=()
for d in "$TARGET"/aars/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  # a library whose R.txt is non-empty reads its own <package>.R at run time: generate one
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' com.taotao.common "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$TARGET/generated-sources/r" && mkdir -p "$TARGET/generated-sources/r" "$TARGET/aapt"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -A "$BASEDIR/src/main/assets" \
  "${args[@]}" \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra" \
  -J "$TARGET/generated-sources/r" \
  -F "$TARGET/aapt/resources.ap_" \
  --output-text-symbols "$TARGET/aapt"
echo "aapt: $(( ${#args[@]} / 2 )) res dirs, R for app + ${#pkgs[@]} library packages -> target/aapt/resources.ap_"
