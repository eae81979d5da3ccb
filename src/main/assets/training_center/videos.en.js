[
 {
  "topic": "pro_swing_analysis",
  "title": "Pro swing analysis",
  "videos": [
   {
    "sport_type": 2,
    "video": "https://videos.example/training/pro-analysis-1.mp4",
    "unique_hash": "pro-analysis-1",
    "thumb": "https://videos.example/training/pro-analysis-1.png",
    "starring": "Sam Rivera",
    "title": "Load and stride"
   },
   {
    "sport_type": 2,
    "video": "https://videos.example/training/pro-analysis-2.mp4",
    "unique_hash": "pro-analysis-2",
    "thumb": "https://videos.example/training/pro-analysis-2.png",
    "starring": "Jo Tanaka",
    "title": "Bat path"
   }
  ]
 },
 {
  "topic": "how_to",
  "title": "How to",
  "videos": [
   {
    "sport_type": 2,
    "video": "https://videos.example/training/how-to-1.mp4",
    "unique_hash": "how-to-1",
    "thumb": "https://videos.example/training/how-to-1.png",
    "starring": "Coach",
    "title": "Mount the sensor"
   }
  ]
 },
 {
  "topic": "bat_speed_impact",
  "title": "Bat speed",
  "videos": [
   {
    "sport_type": 2,
    "video": "https://videos.example/training/bat-speed-1.mp4",
    "unique_hash": "bat-speed-1",
    "thumb": "https://videos.example/training/bat-speed-1.png",
    "starring": "Coach",
    "title": "Faster through the zone"
   }
  ]
 },
 {
  "topic": "hand_speed_max",
  "title": "Hand speed",
  "videos": [
   {
    "sport_type": 4,
    "video": "https://videos.example/training/hand-speed-1.mp4",
    "unique_hash": "hand-speed-1",
    "thumb": "https://videos.example/training/hand-speed-1.png",
    "starring": "Coach",
    "title": "Quick hands"
   }
  ]
 }
]
