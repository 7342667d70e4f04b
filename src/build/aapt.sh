#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin has listed the AARs
# (target/aar-main.txt, target/aar-test.txt) and the plain jars (target/jar-main.txt).
#  1. unzips each AAR into target/aars/NNN-name (test-only AARs into target/test-aars), its classes.jar and libs/*.jar
#     into target/classes (target/test-classes) and copies those jars to target/aar-jars (target/test-aar-jars);
#  2. writes target/cp.txt, the compile class path (android-all + jars + the AARs' jars), for compile checks by hand;
#  3. rewrites what aapt1 rejects in the unpacked AAR resources;
#  4. aapt package: com.fenvovel.R (+ the R of every library package) into target/generated-sources/r, and
#     target/resources.ap_ (resources + assets);
#  5. writes com/android/tools/test_config.properties on the test class path for Robolectric.
# Usage: bash src/build/aapt.sh [project dir]
set -euo pipefail

BASE="$(cd "${1:-$(dirname "$0")/../..}" && pwd)"
T="$BASE/target"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
RES="$BASE/src/main/res"
ASSETS="$BASE/src/main/assets"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.fenvovel
GEN="$T/generated-sources/r"
APK="$T/resources.ap_"
STAMP="$T/aapt.stamp"

command -v aapt >/dev/null || { echo "aapt.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "aapt.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "aapt.sh: $MANIFEST missing" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes" "$GEN"

# one path per line from a colon-separated list file (the last line has no newline)
paths() { if [ -f "$1" ]; then { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; fi; }

# file list with sizes and mtimes of a dir, empty if it does not exist
listing() { if [ -d "$1" ]; then find "$1" -type f -printf '%P %s %T@\n' | sort; fi; }

stamp="$( { cat "$T/aar-main.txt" "$T/aar-test.txt" "$T/jar-main.txt" 2>/dev/null; md5sum "$0" "$MANIFEST";
            listing "$RES"; listing "$ASSETS"; } | md5sum | cut -d' ' -f1)"
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$stamp" ] && [ -f "$APK" ] && [ -f "$T/cp.txt" ] \
   && [ -f "$T/test-classes/com/android/tools/test_config.properties" ]; then
    echo "aapt.sh: nothing changed, skipped"
    exit 0
fi
rm -f "$STAMP"

# unzip_ok ARCHIVE DIR: unzip, accepting warnings (rc 1, e.g. an empty classes.jar)
unzip_ok() { local rc=0; unzip -q -o "$1" -d "$2" || rc=$?; [ "$rc" -le 1 ] || { echo "aapt.sh: unzip $1 failed ($rc)" >&2; exit 1; }; }

# unpack LIST AARDIR CLASSDIR JARDIR
unpack() {
    local list="$1" aars="$2" classes="$3" jars="$4" n=100 f name d j
    rm -rf "$aars" "$jars"
    mkdir -p "$aars" "$classes" "$jars"
    while read -r f || [ -n "$f" ]; do
        [ -n "$f" ] || continue
        n=$((n + 1))
        name="$(basename "$f" .aar)"
        d="$aars/$n-$name"
        unzip_ok "$f" "$d"
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] || continue
            if [ "$j" = "$d/classes.jar" ]; then cp "$j" "$jars/$n-$name.jar"; else cp "$j" "$jars/$n-$name-$(basename "$j")"; fi
            unzip_ok "$j" "$classes"
        done
    done < <(paths "$list")
    rm -rf "$classes/META-INF/MANIFEST.MF"
}
unpack "$T/aar-main.txt" "$T/aars" "$T/classes" "$T/aar-jars"
unpack "$T/aar-test.txt" "$T/test-aars" "$T/test-classes" "$T/test-aar-jars"

# compile class path for checks by hand: android-all and the plain jars, then every AAR's jars, then target/classes
# (last, for the classes of the project's .kt files once kotlinc has run)
{ paths "$T/jar-main.txt"; find "$T/aar-jars" -name '*.jar' | sort; echo "$T/classes"; } | paste -sd: > "$T/cp.txt.tmp"
mv "$T/cp.txt.tmp" "$T/cp.txt"
echo "aapt.sh: wrote $T/cp.txt ($(tr ':' '\n' < "$T/cp.txt" | wc -l) entries)"

# rewrites of the unpacked AAR resources that aapt1 (API 29) rejects
RESDIRS=()
EXTRA=()
for d in "$T"/aars/*/; do
    d="${d%/}"
    if [ -d "$d/res" ]; then
        # resource dirs for API > 29 (Robolectric then takes the base values)
        find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
        # <id name="x"/> -> <item type="id" name="x"/>; no format= on <attr name="android:...">;
        # percent dimens as fractions
        find "$d/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' \
            -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
        # "@id/ -> "@+id/ outside values
        find "$d/res" -name '*.xml' -type f -not -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        RESDIRS+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
        p="$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
        [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && EXTRA+=("$p")
    fi
done
EXTRA_PACKAGES="$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd:)"

APP_RES=()
[ -d "$RES" ] && APP_RES=(-S "$RES")
APP_ASSETS=()
[ -d "$ASSETS" ] && APP_ASSETS=(-A "$ASSETS")

rm -rf "$GEN"
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -I "$FRAMEWORK" \
    "${APP_RES[@]}" "${RESDIRS[@]}" "${APP_ASSETS[@]}" \
    -J "$GEN" --extra-packages "$EXTRA_PACKAGES" \
    -F "$APK"
echo "aapt.sh: R for $APP_PACKAGE and $(echo "$EXTRA_PACKAGES" | tr ':' '\n' | wc -l) library packages, $APK"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF

echo "$stamp" > "$STAMP"
