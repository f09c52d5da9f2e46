#!/usr/bin/env bash
# Build step run by maven-antrun in generate-sources: unpacks the AARs that maven-dependency-plugin
# listed (their classes onto the class path), has Debian's aapt make R for the app and for every
# library package, and tells Robolectric where the manifest and the resource apk are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
app=com.bramedex.cricketfootballpredication.fantasyprediction
rm -rf "$t/aar" "$t/generated-sources/r" "$t/ids-res"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/ids-res/values" "$t/classes" "$t/test-classes/com/android/tools"

# unpack LIST DEST: each AAR of the list into target/aar/, its classes.jar and libs/*.jar into DEST
unpack() {
    for a in $(tr ':' '\n' < "$1"); do
        d="$t/aar/$(basename "$a" .aar)"
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x 'META-INF/*' > /dev/null; fi
        done
    done
}
unpack "$t/aars-compile.txt" "$t/classes"
# AARs that only the tests bring (androidx.test:monitor and the like)
tr ':' '\n' < "$t/aars-compile.txt" | sort > "$t/aars-compile.lst"
tr ':' '\n' < "$t/aars-test.txt" | sort | comm -13 "$t/aars-compile.lst" - | paste -sd: > "$t/aars-test-only.txt"
unpack "$t/aars-test-only.txt" "$t/test-classes"

# The library resources, mended where aapt v1 reads them otherwise than aapt2
res=() dirs=() pkgs=
for a in $(tr ':' '\n' < "$t/aars-compile.txt"); do
    d="$t/aar/$(basename "$a" .aar)"
    pkgs="${pkgs:+$pkgs:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    [ -d "$d/res" ] || continue
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]+)"[[:space:]]*\/>/<item name="\1" type="id"\/>/g' \
        -e '/<attr [^>]*name="android:/ s/[[:space:]]+format="[^"]*"//' {} +
    res+=(-S "$d/res") dirs+=("$d/res")
done
# Every @id/x that a layout names before its declaration gets one
{
    echo '<resources>'
    grep -rhoE '@id/[A-Za-z0-9_]+' src/main/res "${dirs[@]}" | sort -u | sed -E 's#@id/(.*)#<item name="\1" type="id"/>#'
    echo '</resources>'
} > "$t/ids-res/values/ids.xml"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S "$t/ids-res" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/app-res.apk" \
    --extra-packages "$pkgs"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app-res.apk
android_custom_package=$app
EOF
