#!/bin/bash
# Unpacks the AARs Maven copied, puts their classes into target/classes and runs Debian's aapt
# over the app's resources and theirs: R.java for every package and the resource APK. The
# classes of androidx.test:monitor go into target/test-classes.
# Usage: aapt.sh <build directory> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
unpacked=$target/aars/unpacked
rm -rf "$unpacked" && mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/r"
resources=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt (v1) reads only the <item type="id"> form of an id.
        find "$dir/res" -path '*/values*/*.xml' -exec \
            sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        resources+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
# Robolectric needs androidx.test:monitor, which Maven serves only as an AAR.
unzip -q -o "$target/test-aars/monitor.aar" classes.jar -d "$target/test-aars"
unzip -q -o "$target/test-aars/classes.jar" -d "$target/test-classes"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${resources[@]}" -A src/main/assets -I "$framework" -F "$target/app.ap_"
