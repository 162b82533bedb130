#!/bin/bash
# Links the app's resources with those of its AARs (Debian's aapt), puts the AARs' classes on the
# class path and writes Robolectric's test config. Called by Maven: aapt.sh <target> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")" && pwd)
x=$target/aar-x
if [ ! -f "$x/.done" ]; then
    rm -rf "$x" && mkdir -p "$x" "$target/classes" "$target/assets"
    for aar in "$target"/aar/*/*.aar; do
        dir=$x/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'module-info.class' 'META-INF/versions/*' > /dev/null
        done
        [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
        if [ -d "$dir/res" ]; then
            # aapt1 reads neither <id name="x"/> nor a first use written "@id/" outside values.
            # Nor a format given again on a platform attribute inside a styleable.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
            find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
        fi
    done
    touch "$x/.done"
fi
packages=$(for m in "$x"/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd:)
res=()
for dir in "$x"/*/res; do res+=(-S "$dir"); done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" -S "$base/src/main/res" "${res[@]}" \
    -A "$target/assets" --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$base/src/main/AndroidManifest.xml" "$target/resources.ap_" > "$config/test_config.properties"
