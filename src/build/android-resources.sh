#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (pom.xml):
#   android-resources.sh <project.basedir> <project.build.directory>
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
#    into target/aar/{main,test}/<groupId.artifactId>/
# 2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#    target/test-classes (test-only AARs: androidx.test:monitor, espresso-idling-resource),
#    directories that Maven already puts on the javac and surefire class paths
# 3. runs aapt over the app's res plus every main AAR's res (app first = highest priority),
#    writing R.java for the app and for every AAR's package (--extra-packages) to
#    target/generated-sources/r, and the compiled resources with src/main/assets to
#    target/resources.ap_
set -euo pipefail

BASE=${1:?basedir}
OUT=${2:?build directory}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

extract() { # extract ZIP DIR -- unzip is ~4x faster than a JVM per jar; JAR is set by the pom
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "${JAR:-jar}" xf "$1"); fi
}

rm -rf "$OUT/aar"
for scope in main test; do
  if [ "$scope" = main ]; then classes=$OUT/classes; else classes=$OUT/test-classes; fi
  for aar in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$OUT/aar/$scope/$(basename "$aar" .aar)
    extract "$aar" "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$classes"; fi
    done
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# -S order: app first, then the AARs (sorted by groupId.artifactId). aapt gives the
# first -S precedence; --auto-add-overlay adds what only later ones define.
res_args=(-S "$BASE/src/main/res")
packages=()
for dir in "$OUT"/aar/main/*; do
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  # an R class only for AARs whose R.txt lists symbols (as the Android Gradle plugin does);
  # the others never reference R, and each R.java here is ~1 MB of javac work
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$OUT/generated-sources/r"
mkdir -p "$OUT/generated-sources/r"
cmd=("$AAPT" package -f -m --auto-add-overlay
     -M "$BASE/src/main/AndroidManifest.xml"
     -I "$FRAMEWORK_RES"
     "${res_args[@]}"
     -A "$BASE/src/main/assets"
     --extra-packages "$extra"
     -J "$OUT/generated-sources/r"
     -F "$OUT/resources.ap_")
[ -z "${AAPT_VERBOSE:-}" ] || echo "${cmd[*]}"
"${cmd[@]}" || { echo "aapt failed: ${cmd[*]}" >&2; exit 1; }
# aapt writes a Manifest class for the declared permission; the app's own
# com/valsato/handball/Manifest.java is the one compiled
rm -f "$OUT/generated-sources/r/com/valsato/handball/Manifest.java"
